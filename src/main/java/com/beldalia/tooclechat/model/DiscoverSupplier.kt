/*
 * Holds one supplier entry decoded from serialized data, with its nested product items.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent keys decode to null, zero or an empty list; product_count
 * is read through LenientIntSerializer.
 */
@Serializable
data class DiscoverSupplier(
    val name: String? = null,
    val url: String? = null,
    @SerialName("regional_name") val regionalName: String? = null,
    @SerialName("product_count") @Serializable(with = LenientIntSerializer::class) val productCount: Int = 0,
    val products: List<DiscoverProductItem> = emptyList()
)
