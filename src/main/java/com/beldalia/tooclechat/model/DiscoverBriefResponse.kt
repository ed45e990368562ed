/*
 * Serializable response wrapper where a missing success reads as false and a missing data reads as
 * null.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

@Serializable
data class DiscoverBriefResponse(
    val success: Boolean = false,
    val data: DiscoverBriefData? = null
)
