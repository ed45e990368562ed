/*
 * Removes embedded search-JSON markup from replies and reads trimmed search fields, treating null
 * as empty.
 */
package com.beldalia.tooclechat.repository

import com.beldalia.tooclechat.model.DiscoverSearchParams

/** 去掉回复中的 <SEARCH_JSON> 块；未闭合的尾部块也一并截掉。 */
fun cleanDiscoverReply(text: String): String {
    // The lazy match removes each closed block on its own.
    var s = Regex("<SEARCH_JSON>[\\s\\S]*?</SEARCH_JSON>").replace(text, "")
    val idx = s.indexOf("<SEARCH_JSON>")
    if (idx >= 0) {
        s = s.substring(0, idx)
    }
    return s.trim()
}

val DiscoverSearchParams.productOrEmpty: String
    get() = product.orEmpty().trim()

val DiscoverSearchParams.typeOrEmpty: String
    get() = type.orEmpty().trim()
