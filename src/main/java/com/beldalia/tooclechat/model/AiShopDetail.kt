/*
 * Holds one AI shop record decoded from JSON by kotlinx.serialization, plus helpers that derive
 * display values and flags from its raw fields. Every field has a default, so an absent key yields
 * 0, an empty string or a null company rather than a decode error, and SerialName maps snake_case
 * keys to camelCase properties.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AiShopDetail(
    @Serializable(with = LenientIntSerializer::class)
    val id: Int = 0,
    @Serializable(with = LenientStringSerializer::class)
    val login: String = "",
    @Serializable(with = LenientStringSerializer::class)
    val language: String = "",
    @Serializable(with = LenientStringSerializer::class)
    val country: String = "",
    @Serializable(with = LenientStringSerializer::class)
    val type: String = "",
    @Serializable(with = LenientStringSerializer::class)
    val url: String = "",
    @Serializable(with = LenientStringSerializer::class)
    val file: String = "",
    @Serializable(with = LenientIntSerializer::class)
    val state: Int = 0,
    @Serializable(with = LenientIntSerializer::class)
    val status: Int = 0,
    @Serializable(with = LenientStringSerializer::class)
    val reason: String = "",
    @SerialName("use_model")
    @Serializable(with = LenientStringSerializer::class)
    val useModel: String = "",
    @SerialName("product_json")
    @Serializable(with = LenientStringSerializer::class)
    val productJson: String = "",
    @SerialName("poster_id")
    @Serializable(with = LenientStringSerializer::class)
    val posterId: String = "",
    @SerialName("post_ip")
    @Serializable(with = LenientStringSerializer::class)
    val postIp: String = "",
    @Serializable(with = LenientStringSerializer::class)
    val ctime: String = "",
    @SerialName("post_time")
    @Serializable(with = LenientStringSerializer::class)
    val postTime: String = "",
    @Serializable(with = LenientAiShopCompanySerializer::class)
    val company: AiShopCompany? = null,
) {
    // Both targets come from the same url and file pair but through separate helpers, so they can
    // differ.
    val displayTarget: String get() = aiShopDisplayTarget(url, file)

    fun getListTarget(): String = aiShopListTarget(url, file)

    // Falls back to the post time when no creation time is set.
    fun getTime(): String = if (ctime.isBlank()) postTime else ctime

    // True only when state is exactly 1, so the default 0 or any other code reads as not created.
    fun isCreated(): Boolean = state == 1

    // Because status defaults to 0, a record whose JSON omits status counts as editable.
    fun isEditable(): Boolean = status == 0
}
