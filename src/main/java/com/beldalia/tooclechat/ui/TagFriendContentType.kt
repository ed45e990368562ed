/*
 * Turns a per-tag-friend content-type function into a per-index one via items[p1].
 */
package com.beldalia.tooclechat.ui

import com.beldalia.tooclechat.model.TagFriend

class TagFriendContentType(
    private val contentType: (TagFriend) -> Any?,
    private val items: List<TagFriend>
) : (Int) -> Any? {

    override fun invoke(p1: Int): Any? {
        return contentType(items[p1])
    }
}
