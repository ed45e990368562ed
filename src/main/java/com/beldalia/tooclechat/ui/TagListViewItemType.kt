/*
 * Maps an index to a content type; indexing items still throws when the index is out of range.
 */
package com.beldalia.tooclechat.ui

import com.beldalia.tooclechat.model.FriendTag

/** Content type of a tag list item; always null. */
class TagListViewItemType(private val items: List<FriendTag>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        items[index]
            ?.let { null }
}
