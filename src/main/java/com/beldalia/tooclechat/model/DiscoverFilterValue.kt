/*
 * Holds one filter option's value and its count, read through LenientIntSerializer.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

/**
 * Missing fields default to a null value and a zero count.
 */
@Serializable
data class DiscoverFilterValue(
    val value: String? = null,
    @Serializable(with = LenientIntSerializer::class)
    val count: Int = 0
)
