/*
 * Holds the reply of a chat attachment upload: status code and text, and the stored file's url,
 * type and name. Every field is read leniently and defaults when absent.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

@Serializable
data class AlbumUploadResponse(
    @Serializable(with = LenientIntSerializer::class)
    val code: Int = 0,
    @Serializable(with = LenientStringSerializer::class)
    val exp: String = "",
    @Serializable(with = LenientNullableStringSerializer::class)
    val url: String? = null,
    @Serializable(with = LenientNullableStringSerializer::class)
    val type: String? = null,
    @Serializable(with = LenientNullableStringSerializer::class)
    val name: String? = null,
)
