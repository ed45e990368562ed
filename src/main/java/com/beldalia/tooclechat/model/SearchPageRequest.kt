package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

/**
 * 带分页的搜索请求体
 */
@Serializable
data class SearchPageRequest(
    val product: String,
    val page: Int? = null
)
