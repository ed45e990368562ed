/*
 * Turns a friend-based key function into an index lookup; items[index] throws for an index past
 * the list.
 */
package com.beldalia.tooclechat.ui

import com.beldalia.tooclechat.model.Friend

/** Resolves the lazy-list key of the untagged friend at a given index. */
class UntagFriendItemKey(
    private val key: ((Friend) -> Any),
    private val items: List<Friend>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(items[index])
}
