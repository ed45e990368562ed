/*
 * Describes one unread message from the server: its text, its send time in seconds as a string,
 * and its translation if any. Every field is read leniently and defaults when absent.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

@Serializable
data class UnReadMessage(
    @Serializable(with = LenientStringSerializer::class) val body: String = "",
    @Serializable(with = LenientStringSerializer::class) val time: String = "",
    @Serializable(with = LenientNullableStringSerializer::class) val translate: String? = null
)
