/*
 * Maps a lazy-list index, which must be a Number within items, to its item's content type.
 */
package com.beldalia.tooclechat.ui

class ItemContentTypeProvider(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = (index as Number).let { contentType(items[it.toInt()]) }
}
