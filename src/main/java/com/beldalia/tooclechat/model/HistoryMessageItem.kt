/*
 * Describes one chat history message decoded with kotlinx.serialization, every field passing
 * through a lenient string serializer, and any missing key falling back to its default.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key sendtime fills sendTime, and translate alone is nullable, so its absence decodes as
 * null rather than an empty string.
 */
@Serializable
data class HistoryMessageItem(
    @Serializable(with = LenientStringSerializer::class) val id: String = "",
    @Serializable(with = LenientStringSerializer::class) val receiver: String = "",
    @Serializable(with = LenientStringSerializer::class) val sender: String = "",
    @Serializable(with = LenientStringSerializer::class) val source: String = "",
    @Serializable(with = LenientStringSerializer::class) val body: String = "",
    @Serializable(with = LenientNullableStringSerializer::class) val translate: String? = null,
    @SerialName("sendtime") @Serializable(with = LenientStringSerializer::class) val sendTime: String = "",
    @Serializable(with = LenientStringSerializer::class) val time: String = ""
)
