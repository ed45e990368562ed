/*
 * Always returns null, so tag-friend list items get no explicit key.
 */
package com.beldalia.tooclechat.ui

// Default key provider for the lazy list: items get no explicit key.
object TagFriendNoKey : (Any) -> Nothing? {
    override fun invoke(item: Any): Nothing? = null
}
