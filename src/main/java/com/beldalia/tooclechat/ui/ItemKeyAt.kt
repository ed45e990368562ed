/*
 * Applies key to items[index]; an out-of-range index throws.
 */
package com.beldalia.tooclechat.ui

private class ItemKeyAt(private val key: (Any) -> Any, private val items: List<Any>) :
    (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
