/*
 * Carries a success flag, a message and search data, and absent JSON keys decode as false or null.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

@Serializable
data class DiscoverSearchResponse(
    val success: Boolean = false,
    val message: String? = null,
    val data: DiscoverSearchData? = null,
)
