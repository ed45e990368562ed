/*
 * Always returns null, so list items are given no explicit key.
 */
package com.beldalia.tooclechat.ui

// Default key provider for the lazy list: items get no explicit key.
object AddFriendsNoKey : (Any) -> Nothing? {
    override fun invoke(item: Any): Nothing? = null
}
