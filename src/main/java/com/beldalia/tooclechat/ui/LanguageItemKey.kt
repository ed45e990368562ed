/*
 * Maps a list index to a key by applying the key function to the item at that index.
 */
package com.beldalia.tooclechat.ui

import com.beldalia.tooclechat.model.LanguageItem

private class LanguageItemKey(
    private val key: (LanguageItem) -> Any?,
    private val items: List<LanguageItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
