/*
 * Turns a per-friend key function into a per-index one via items[p1].
 */
package com.beldalia.tooclechat.ui

import com.beldalia.tooclechat.model.Friend

class AddFriendsItemKey(
    private val key: (Friend) -> Any?,
    private val items: List<Friend>
) : (Int) -> Any? {

    override fun invoke(p1: Int): Any? {
        return key(items[p1])
    }
}
