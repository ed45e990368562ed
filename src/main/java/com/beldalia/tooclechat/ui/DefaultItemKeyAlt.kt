/*
 * Ignores its argument and returns null every time it is called.
 */
package com.beldalia.tooclechat.ui

object DefaultItemKeyAlt : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
