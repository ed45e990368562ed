/*
 * A key function that returns null for every item, whatever it is.
 */
package com.beldalia.tooclechat.ui

internal object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
