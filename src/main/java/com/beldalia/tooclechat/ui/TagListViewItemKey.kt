/*
 * Adapts a key function taking index and tag into an index-only lookup over a fixed tag list.
 */
package com.beldalia.tooclechat.ui

import com.beldalia.tooclechat.model.FriendTag

/** Resolves the lazy-list key of the tag at a given index. */
class TagListViewItemKey(
    private val key: ((Int, FriendTag) -> Any),
    private val items: List<FriendTag>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(index, items[index])
}
