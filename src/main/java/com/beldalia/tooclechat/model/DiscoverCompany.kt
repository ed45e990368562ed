/*
 * Describes one company whose fields all default to null, so JSON missing keys still decodes.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The regionalName field reads and writes the JSON key regional_name.
 */
@Serializable
data class DiscoverCompany(
    val id: String? = null,
    val name: String? = null,
    val url: String? = null,
    val intro: String? = null,
    @SerialName("regional_name") val regionalName: String? = null,
)
