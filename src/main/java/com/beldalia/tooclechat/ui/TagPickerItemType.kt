/*
 * Maps an index to a content type; indexing items still throws when the index is out of range.
 */
package com.beldalia.tooclechat.ui

import com.beldalia.tooclechat.model.FriendTag

/** Content type of a picker item; always null. */
class TagPickerItemType(private val items: List<FriendTag>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        items[index]
            ?.let { null }
}
