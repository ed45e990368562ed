/*
 * Holds an upload reply whose lenient fields fall back to 0 or empty when a key is missing.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AiShopUploadResponse(
    @Serializable(with = LenientIntSerializer::class)
    val code: Int = 0,
    @Serializable(with = LenientStringSerializer::class)
    val exp: String = "",
    @Serializable(with = LenientStringSerializer::class)
    val file: String = "",
    @SerialName("file_url")
    @Serializable(with = LenientStringSerializer::class)
    val fileUrl: String = "",
    @Serializable(with = LenientStringSerializer::class)
    val name: String = ""
) {
    /**
     * Needs both code 200 and a non-blank file, so a 200 reply with an empty or whitespace file
     * still fails.
     */
    val isSuccess: Boolean
        get() = code == 200 && !file.isBlank()
}
