/*
 * Helpers shared by the AI-shop models: the exp values that count as success, the target shown
 * for a shop (its url, or its uploaded file), the cleaning of zero-width characters from
 * server text, and the parsing of a target-language list sent as one string.
 */
package com.beldalia.tooclechat.model

import com.beldalia.tooclechat.utils.BackendUrl
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/** exp values that mark a change call as successful whatever its code. */
val SUCCESS_EXPS: Set<String> = setOf("successful", "success")

private val ZERO_WIDTH = Regex("[\u200B\u200C\u200D\u2060\uFEFF]")

/** Removes zero-width spaces, joiners and byte-order marks; other whitespace stays. */
fun String.stripZeroWidth(): String = replace(ZERO_WIDTH, "")

/**
 * The address to open: the url if set, else the file, as is when it is already an http address
 * and under the album's file path otherwise; "" when neither is set.
 */
fun aiShopDisplayTarget(url: String, file: String): String = when {
    url.isNotBlank() -> url
    file.isBlank() -> ""
    file.startsWith("http", ignoreCase = true) -> file
    else -> BackendUrl.of("https://img-album.example/files/$file")
}

/** The text shown in the shop list: the url if set, else the uploaded file's name. */
fun aiShopListTarget(url: String, file: String): String =
    url.ifBlank { file.substringAfterLast('/') }

/**
 * Reads a language list sent as one string, either a JSON array such as ["en","ja"] or a
 * comma-separated list such as "en, ja"; blank entries are dropped.
 */
fun parseLangArray(raw: String): List<String> {
    val text = raw.stripZeroWidth().trim()
    if (text.startsWith("[")) {
        val array = runCatching { Json.parseToJsonElement(text) as? JsonArray }.getOrNull()
        if (array != null) {
            return array.mapNotNull { (it as? JsonPrimitive)?.contentOrNull?.trim() }.filter { it.isNotEmpty() }
        }
    }
    return text.split(',', '，').map { it.trim() }.filter { it.isNotEmpty() }
}
