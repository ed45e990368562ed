/*
 * Turns a per-tag-friend content-type function into a per-index one via items[index].
 */
package com.beldalia.tooclechat.ui

import com.beldalia.tooclechat.model.TagFriend

class TagFriendContentType(
    private val contentType: (TagFriend) -> Any?,
    private val items: List<TagFriend>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
