/*
 * Keeps an in-memory login-to-avatar map in Compose snapshot state, so composables reading pic
 * recompose when put changes an entry.
 */
package com.beldalia.tooclechat.local

import androidx.compose.runtime.mutableStateMapOf

/**
 * 内存级头像缓存：login -> pic URL
 */
object AvatarCache {
    private val pics = mutableStateMapOf<String, String>()

    fun pic(login: String?): String? {
        val key = login?.trim().orEmpty()
        if (key.isEmpty()) return null
        return pics[key]
    }

    fun put(login: String?, pic: String?) {
        val key = login?.trim().orEmpty()
        if (key.isEmpty() || pic == null) return
        // A blank URL is stored as "", so "" marks a login whose avatar is empty.
        val url = pic.ifBlank { "" }
        val existing = pics[key]
        // 空头像时不覆盖已有的有效地址
        if (url.isEmpty() && !existing.isNullOrEmpty()) return
        // Only changed values are written; with trimmed keys, put(" a ", "x") then put("a", " ")
        // keeps "x".
        if (existing != url) pics[key] = url
    }

    fun putAll(pairs: Iterable<Pair<String?, String?>>) {
        pairs.forEach { put(it.first, it.second) }
    }

    fun clear() {
        pics.clear()
    }
}
