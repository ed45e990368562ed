/*
 * Turns an index into the key of the welcome item at that position, using key.
 */
package com.beldalia.tooclechat.ui

/** 欢迎区 key — 按位 (Int position)。 */
class WelcomeItemKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = key(items[i])
}
