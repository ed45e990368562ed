/*
 * Returns contentType(items[index]) for a grid index; the result may be null.
 */
package com.beldalia.tooclechat.ui

class ItemContentTypeLambdaAlt(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? = contentType(items[p1])
}
