/*
 * A key function that ignores its argument and always returns null.
 */
package com.beldalia.tooclechat.ui

object DefaultItemKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
