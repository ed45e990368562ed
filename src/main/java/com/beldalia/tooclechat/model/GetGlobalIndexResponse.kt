/*
 * Serializable response pairing an exp string with a required, non-null list of GlobalItem
 * entries.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

@Serializable
data class GetGlobalIndexResponse(
    val exp: String,
    val list: List<GlobalItem>,
)
