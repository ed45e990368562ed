/*
 * Caches parsed legal text as styled chunks, keyed by link color and block contents, and keeps at
 * most four results. load checks the map, parses on a miss and then stores the result.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import java.util.LinkedHashMap

/**
 * LRU cache of legal documents.
 * Each entry holds pre-built chunks of AnnotatedString.
 */
internal object LegalDocCache {
    private const val MAX_ENTRIES = 4

    /**
     * An access-ordered map: every read moves its key to the end, and removeEldestEntry drops the
     * least recently used entry once a fifth is added.
     */
    private val entries =
        object : LinkedHashMap<String, List<AnnotatedString>>(MAX_ENTRIES, 0.75f, true) {
            override fun removeEldestEntry(
                eldest: MutableMap.MutableEntry<String, List<AnnotatedString>>,
            ): Boolean = size > MAX_ENTRIES
        }

    private fun cacheKey(
        rawBlocks: List<String>,
        linkColor: Color,
    ): String {
        var h = 17
        // A rolling hash with Int wraparound: blocks with hash codes a and b give (527 + a) * 31 +
        // b.
        for (block in rawBlocks) h = h * 31 + block.hashCode()
        return "${linkColor.value}:${rawBlocks.size}:$h"
    }

    fun load(
        rawBlocks: List<String>,
        linkColor: Color,
    ): List<AnnotatedString> {
        val key = cacheKey(rawBlocks, linkColor)
        // Reads also take the lock, because a get on an access-ordered map reorders it.
        synchronized(entries) {
            entries[key]?.let { return it }
        }
        // Parse outside lock — this is the expensive part
        val inlines = inlineStyles(linkColor)
        val allChunks = ArrayList<AnnotatedString>()
        for (block in rawBlocks) {
            allChunks +=
                splitIntoChunks(
                    htmlToAnnotatedString(block, inlines),
                )
        }
        // Publish to cache
        synchronized(entries) {
            entries[key] = allChunks
        }
        return allChunks
    }
}
