/*
 * Applies contentType to items[index], which may be null; out-of-range indices throw.
 */
package com.beldalia.tooclechat.ui

private class ItemContentTypeAt(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
