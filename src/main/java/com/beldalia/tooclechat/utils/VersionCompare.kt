/*
 * Compares dotted version strings numerically. `parse` turns a string into a list of integers, and
 * `isRemoteNewer` walks both lists, treating missing segments as 0.
 */
package com.beldalia.tooclechat.utils

object VersionCompare {

    /** remote > local 返回 true；解析失败返回 false */
    fun isRemoteNewer(remote: String?, local: String?): Boolean {
        val r = parse(remote) ?: return false
        val l = parse(local)  ?: return false
        // "1.2" vs "1.2.0" compare equal and give false; "1.10" vs "1.9" gives true because 10 >
        // 9.
        for (i in 0 until maxOf(r.size, l.size)) {
            val rv = r.getOrElse(i) { 0 }
            val lv = l.getOrElse(i) { 0 }
            if (rv != lv) return rv > lv
        }
        return false
    }

    fun parse(version: String?): List<Int>? {
        val trimmed = (version?.trim() ?: "").ifEmpty { return null }
        // Strips one leading v or V; if nothing remains, the trimmed text is kept.
        val cleaned = trimmed.removePrefix("v").removePrefix("V").trim().ifEmpty { trimmed }
        val parsed = cleaned.split('.').map { part ->
            part.takeWhile(Char::isDigit).toIntOrNull() ?: 0
        }
        if (parsed.isNotEmpty() && parsed.any { it != 0 }) return parsed
        // All-zero lists count only if a digit exists: "0.0" gives [0, 0], while "abc" gives null.
        if (cleaned.any(Char::isDigit)) return parsed
        return null
    }
}
