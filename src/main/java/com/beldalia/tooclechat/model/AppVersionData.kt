/*
 * Describes one app version record decoded with kotlinx.serialization; every field is read through
 * a lenient serializer.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a payload that lacks any key still decodes; a missing id becomes
 * 0.
 */
@Serializable
data class AppVersionData(
    @Serializable(with = LenientIntSerializer::class)
    val id: Int = 0,
    @Serializable(with = LenientNullableStringSerializer::class)
    val app: String? = null,
    @Serializable(with = LenientNullableStringSerializer::class)
    val version: String? = null,
    @Serializable(with = LenientNullableStringSerializer::class)
    val url: String? = null,
    @Serializable(with = LenientNullableStringSerializer::class)
    val ctime: String? = null
)
