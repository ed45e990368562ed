/*
 * Gives every discover item the same null content type and ignores its argument.
 */
package com.beldalia.tooclechat.ui

/**
 * contentType 恒为 null。
 */
object DiscoverNullContentType : (Any?) -> Nothing? {
    override fun invoke(@Suppress("UNUSED_PARAMETER") item: Any?): Nothing? = null
}
