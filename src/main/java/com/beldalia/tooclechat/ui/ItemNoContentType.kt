/*
 * Content-type function that always returns null, whatever item it gets.
 */
package com.beldalia.tooclechat.ui

private object ItemNoContentType : (Any) -> Nothing? {
    override fun invoke(item: Any): Nothing? {
        return null
    }
}
