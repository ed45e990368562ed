/*
 * Checks friends against a whitespace-separated query. Every term must appear, ignoring case, as a
 * substring of at least one of the friend's non-blank fields. filter applies this test to a whole
 * list.
 */
package com.beldalia.tooclechat.utils

import com.beldalia.tooclechat.model.Friend

/**
 * 好友搜索逻辑。
 */
object FriendSearch {

    private val WHITESPACE = Regex("\\s+")

    /**
     * 收集参与搜索的字段：name、remark、company、friendLogin、login、
     * py、mobile、tel、email（可空字段为 null 时跳过）。
     */
    private fun haystacks(friend: Friend): List<String> {
        return buildList {
            friend.name?.let(::add)
            friend.remark?.let(::add)
            friend.company?.let(::add)
            add(friend.friendLogin)
            add(friend.login)
            friend.py?.let(::add)
            friend.mobile?.let(::add)
            friend.tel?.let(::add)
            friend.email?.let(::add)
        }
    }

    fun matches(friend: Friend, query: String): Boolean {
        // For example, " Li  ABC" gives the terms [li, abc]. A friend matches only if some field
        // contains "li" and some field, possibly another one, contains "abc".
        val terms = query.trim().lowercase()
            .split(WHITESPACE)
            .filter { it.isNotEmpty() }
        if (terms.isEmpty()) return false
        val fields = haystacks(friend).filter { it.isNotBlank() }.map { it.lowercase() }
        if (fields.isEmpty()) return false
        return terms.all { term -> fields.any { it.contains(term) } }
    }

    fun filter(friends: List<Friend>, query: String): List<Friend> {
        // A blank query returns no friends rather than all of them.
        if (query.isBlank()) return emptyList()
        return friends.filter { matches(it, query) }
    }
}
