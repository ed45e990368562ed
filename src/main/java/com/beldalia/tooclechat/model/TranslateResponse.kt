/*
 * Deserializable reply in which every field falls back to null when absent, and transContent reads
 * the trans_content key.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TranslateResponse(
    val code: Int? = null,
    val exp: String? = null,
    @SerialName("trans_content") val transContent: String? = null
)
