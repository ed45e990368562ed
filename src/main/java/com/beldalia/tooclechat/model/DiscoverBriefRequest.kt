/*
 * Serializable request with a required list of names and a hint that defaults to empty.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

@Serializable
data class DiscoverBriefRequest(
    val names: List<String>,
    val hint: String = ""
)
