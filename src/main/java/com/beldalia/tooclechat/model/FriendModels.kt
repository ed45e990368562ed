/*
 * Shared JSON settings and tag-name text cleanup for the model layer.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.json.Json

/**
 * Unknown keys are skipped, so extra fields in the JSON don't make decoding fail.
 */
internal val tagJson = Json { ignoreUnknownKeys = true }

/**
 * Decodes the common HTML entities left in a tag name; `&amp;` is replaced last so it is not decoded twice.
 */
fun String.unescapeTagName(): String {
    // Without an ampersand there is no entity to decode, so the seven replace passes are skipped.
    if (isEmpty() || indexOf('&') < 0) return this
    return this
        .replace("&quot;", "\"")
        .replace("&#039;", "'")
        .replace("&#39;", "'")
        .replace("&apos;", "'")
        .replace("&lt;", "<")
        .replace("&gt;", ">")
        .replace("&amp;", "&")
}
