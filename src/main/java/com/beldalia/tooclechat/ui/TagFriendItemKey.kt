/*
 * Turns a per-tag-friend key function into a per-index one via items[index].
 */
package com.beldalia.tooclechat.ui

import com.beldalia.tooclechat.model.TagFriend

class TagFriendItemKey(
    private val key: (TagFriend) -> Any?,
    private val items: List<TagFriend>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
