/*
 * Maps a lazy-list index to a key by applying the key function to the entry at that index.
 */
package com.beldalia.tooclechat.ui

internal class BrowsePaneItemKey(
    private val key: (PickerEntry) -> Any,
    private val items: MutableList<PickerEntry>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
