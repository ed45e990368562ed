/*
 * Returns null for every welcome item, so all of them share one content type.
 */
package com.beldalia.tooclechat.ui

/** 欢迎区 contentType — 恒 null。 */
object WelcomeNullContentType : (Any?) -> Nothing? {
    override fun invoke(@Suppress("UNUSED_PARAMETER") item: Any?): Nothing? = null
}
