/*
 * Turns a per-friend key function into a per-index one via items[index].
 */
package com.beldalia.tooclechat.ui

import com.beldalia.tooclechat.model.Friend

class AddFriendsItemKey(
    private val key: (Friend) -> Any?,
    private val items: List<Friend>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
