/*
 * Adapts a key function of (index, message) into an index-only lambda by reading items[index]
 * first.
 */
package com.beldalia.tooclechat.ui

import com.beldalia.tooclechat.model.InstantMessage

class MessageItemKeyLambda(
    private val key: (Int, InstantMessage) -> Any,
    private val items: List<InstantMessage>,
):(Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(
            index, items[index]
        )
    }
}
