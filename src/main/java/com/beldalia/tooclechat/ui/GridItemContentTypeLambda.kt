/*
 * Maps a grid index to the content type of items[index] via contentType.
 */
package com.beldalia.tooclechat.ui

class GridItemContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? = contentType(items[p1])
}
