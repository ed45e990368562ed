/*
 * Key function that ignores its argument and always returns null.
 */
package com.beldalia.tooclechat.ui

private object LanguageItemNoKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
