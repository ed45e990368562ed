/*
 * Maps a list index to the content-type function's result for the item at that index.
 */
package com.beldalia.tooclechat.ui

internal class ItemTypeLookup(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
