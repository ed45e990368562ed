/*
 * Turns a per-item key function into a lookup by index over items.
 */
package com.beldalia.tooclechat.ui

/** 按下标取对应项的 key。 */
class NullableItemKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = key(items[i])
}
