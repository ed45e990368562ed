/*
 * Holds one product entry decoded by kotlinx.serialization, mapping snake_case keys and nesting
 * company, detail and attribute objects.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding still succeeds when a key is missing.
 */
@Serializable
data class DiscoverProductItem(
    val id: String? = null,
    @SerialName("product_name") val productName: String? = null,
    @SerialName("product_url") val productUrl: String? = null,
    val company: DiscoverCompany? = null,
    val product: DiscoverProductDetail? = null,
    val attrs: DiscoverProductAttrs? = null,
)
