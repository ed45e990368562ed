/*
 * Index-only content-type lambda that reads items[index], so a bad index throws, and always
 * returns null.
 */
package com.beldalia.tooclechat.ui

import com.beldalia.tooclechat.model.InstantMessage

class MessageItemContentTypeLambda(
    private val items: List<InstantMessage>,
):(Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
