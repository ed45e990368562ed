/*
 * Serializable discover search state where every field is optional and the search flag defaults to
 * false.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

@Serializable
data class DiscoverSearchParams(
    val search: Boolean = false,
    val type: String? = null,
    val product: String? = null,
    val reason: String? = null
)
