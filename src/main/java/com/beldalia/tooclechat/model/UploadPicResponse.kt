/*
 * Decodes an upload reply in which only exp must be present.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

@Serializable
data class UploadPicResponse(
    val code: Int? = null,
    val exp: String,
    val pic: String? = null,
)
