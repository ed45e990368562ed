/*
 * Wraps matchesKeyword as a function object taking a friend and a keyword.
 */
package com.beldalia.tooclechat.ui

import com.beldalia.tooclechat.model.Friend

// Function reference to matchesKeyword, used to filter the shown friends.
object MatchesKeywordFilter : (Friend, String) -> Boolean {

    override fun invoke(friend: Friend, keyword: String): Boolean {
        return matchesKeyword(friend, keyword)
    }
}
