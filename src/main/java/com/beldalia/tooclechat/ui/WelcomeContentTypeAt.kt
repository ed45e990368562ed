/*
 * Looks up the welcome item at an index and returns contentType applied to it, so an index out of
 * range throws.
 */
package com.beldalia.tooclechat.ui

/** 欢迎区 contentType — 同 ContentTypeAt 样式。 */
class WelcomeContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = contentType(items[i])
}
