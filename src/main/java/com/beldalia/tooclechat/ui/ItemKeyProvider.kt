/*
 * Maps a lazy-list index, which must be a Number within items, to its item's key.
 */
package com.beldalia.tooclechat.ui

class ItemKeyProvider(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = (index as Number).let { key(items[it.toInt()]) }
}
