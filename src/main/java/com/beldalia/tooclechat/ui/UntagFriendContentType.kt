/*
 * Gives every untagged friend item the same null content type, whatever the argument.
 */
package com.beldalia.tooclechat.ui

/** Content type of an untagged friend item; always null. */
object UntagFriendContentType : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? =
        null
}
