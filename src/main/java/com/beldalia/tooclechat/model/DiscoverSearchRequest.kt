/*
 * Serializable body for a paged discover search with per-key string filter lists.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

/**
 * Omitted fields default to page one, empty type and product, and no filters.
 */
@Serializable
data class DiscoverSearchRequest(
    val type: String = "",
    val product: String = "",
    val page: Int = 1,
    // 序列化字段名为 page_record，默认 20
    @kotlinx.serialization.SerialName("page_record")
    val pageRecord: Int = 20,
    val filters: Map<String, List<String>> = emptyMap()
)
