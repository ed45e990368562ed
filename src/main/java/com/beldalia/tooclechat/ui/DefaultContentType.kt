/*
 * A content-type function that gives every item the same null type.
 */
package com.beldalia.tooclechat.ui

object DefaultContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
