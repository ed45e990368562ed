/*
 * Turns a per-friend content-type function into a per-index one via items[index].
 */
package com.beldalia.tooclechat.ui

import com.beldalia.tooclechat.model.Friend

class AddFriendsContentType(
    private val contentType: (Friend) -> Any?,
    private val items: List<Friend>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
