package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

/**
 * 商品详情
 */
@Serializable
data class DiscoverProductDetail(
    val id: String? = null,
    val name: String? = null,
    val intro: String? = null,
    val pic1: String? = null,
    val pics: List<String> = emptyList()
)
