/*
 * Holds a reply and the JSON `search_params` object, and each is null when absent.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DiscoverStreamDone(
    val reply: String? = null,
    @SerialName("search_params")
    val searchParams: DiscoverSearchParams? = null,
)
