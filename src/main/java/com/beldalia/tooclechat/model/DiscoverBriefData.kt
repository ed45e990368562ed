/*
 * Serializable holder for a list of brief strings, which defaults to empty when missing from
 * input.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

@Serializable
data class DiscoverBriefData(
    val briefs: List<String> = emptyList()
)
