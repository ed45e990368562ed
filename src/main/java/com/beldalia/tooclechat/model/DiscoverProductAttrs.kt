/*
 * Holds optional product attributes, decoded with kotlinx.serialization.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent keys decode as null; two fields read snake_case keys.
 */
@Serializable
data class DiscoverProductAttrs(
    val product: String? = null,
    val spec: String? = null,
    @SerialName("category_name") val categoryName: String? = null,
    val uses: String? = null,
    val tag: String? = null,
    @SerialName("price_text") val priceText: String? = null,
)
