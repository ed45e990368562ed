/*
 * Serializable request body; friendLogin and timeId map to snake_case JSON keys, and content
 * defaults to null.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TranslateRequest(
    val login: String,
    @SerialName("friend_login") val friendLogin: String,
    val content: String? = null,
    @SerialName("time_id") val timeId: String
)
