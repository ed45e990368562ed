/*
 * Holds one task record decoded from JSON, with every field defaulted so missing keys still
 * decode, and derives from it the target to show, the timestamp to use and flags read from the
 * state and status numbers.
 */
package com.beldalia.tooclechat.model

import com.beldalia.tooclechat.utils.BackendUrl
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AiShopTask(
    @Serializable(with = LenientIntSerializer::class) val id: Int = 0,
    @Serializable(with = LenientStringSerializer::class) val login: String = "",
    @Serializable(with = LenientStringSerializer::class) val language: String = "",
    @Serializable(with = LenientStringSerializer::class) val country: String = "",
    @Serializable(with = LenientStringSerializer::class) val type: String = "",
    @Serializable(with = LenientStringSerializer::class) val url: String = "",
    @Serializable(with = LenientStringSerializer::class) val file: String = "",
    @Serializable(with = LenientIntSerializer::class) val state: Int = 0,
    @Serializable(with = LenientIntSerializer::class) val status: Int = 0,
    @Serializable(with = LenientStringSerializer::class) val reason: String = "",
    @Serializable(with = LenientStringSerializer::class) val ctime: String = "",
    @SerialName("post_time") @Serializable(with = LenientStringSerializer::class) val postTime: String = ""
) {
    /**
     * Prefers url; otherwise a blank file gives "", a file starting with http in any case is kept
     * as is, and any other file name is appended to a fixed base path.
     */
    val displayTarget: String
        get() = when {
            url.isNotBlank() -> url
            file.isBlank() -> ""
            file.startsWith("http", ignoreCase = true) -> file
            else -> BackendUrl.of("https://img-album.example/files/$file")
        }

    val listTarget: String
        get() = aiShopListTarget(url, file)

    /**
     * Uses postTime only when ctime is empty or whitespace.
     */
    val time: String
        get() = ctime.ifBlank { postTime }

    val isCreated: Boolean
        get() = state == 1

    val isEditable: Boolean
        get() = status == 0

    /**
     * True when only a file is set, e.g. url "" and file "a.doc"; the file's extension is never
     * checked.
     */
    val isPdf: Boolean
        get() = url.isBlank() && file.isNotBlank()
}
