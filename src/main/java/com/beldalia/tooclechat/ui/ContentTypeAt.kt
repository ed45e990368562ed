/*
 * Maps an index to the content type of its item through the wrapped function.
 */
package com.beldalia.tooclechat.ui

class ContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = contentType(items[i])
}
