/*
 * Adapts a per-item key function into an index-based lookup over items.
 */
package com.beldalia.tooclechat.ui

internal class LangHistoryItemKey(private val key: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int) = key(items[index])
}
