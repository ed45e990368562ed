/*
 * A singleton function that ignores its argument and always returns null.
 */
package com.beldalia.tooclechat.ui

object LangHistoryNullKey : (Any) -> Nothing? {
    override fun invoke(it: Any): Nothing? = null
}
