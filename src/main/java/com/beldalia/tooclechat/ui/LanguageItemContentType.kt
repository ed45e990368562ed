/*
 * Maps a list index to a content type by applying the given function to the item at that index.
 */
package com.beldalia.tooclechat.ui

import com.beldalia.tooclechat.model.LanguageItem

private class LanguageItemContentType(
    private val contentType: (LanguageItem) -> Any?,
    private val items: List<LanguageItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
