/*
 * Maps a lazy-list index to a content type by applying the lookup to the entry at that index.
 */
package com.beldalia.tooclechat.ui

internal class BrowsePaneItemContentType(
    private val contentType: (PickerEntry) -> Any?,
    private val items: MutableList<PickerEntry>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
