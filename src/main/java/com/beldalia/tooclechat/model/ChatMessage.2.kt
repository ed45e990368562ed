/*
 * Holds one chat message as an immutable data class that kotlinx.serialization maps to and from
 * JSON, with every field passed through a Lenient serializer instead of the default one for its
 * type.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a JSON object missing a key still decodes: absent strings
 * become empty, rank and agent become 0, friendPic becomes null, noCount becomes "100" and noRead
 * becomes 1. SerialName maps snake_case keys such as rec_name and no_read to the camelCase
 * properties.
 */
@Serializable
data class ChatMessage(
    @Serializable(with = LenientStringSerializer::class) val id: String = "",
    @Serializable(with = LenientStringSerializer::class) val sender: String = "",
    @Serializable(with = LenientStringSerializer::class) val receiver: String = "",
    @SerialName("rec_name") @Serializable(with = LenientStringSerializer::class) val recName: String = "",
    @Serializable(with = LenientIntSerializer::class) val rank: Int = 0,
    @SerialName("tag_pro") @Serializable(with = LenientStringSerializer::class) val tagPro: String = "",
    @SerialName("is_friend") @Serializable(with = LenientStringSerializer::class) val isFriend: String = "",
    @Serializable(with = LenientStringSerializer::class) val tag: String = "",
    @Serializable(with = LenientStringSerializer::class) val remark: String = "",
    @Serializable(with = LenientIntSerializer::class) val agent: Int = 0,
    @Serializable(with = LenientStringSerializer::class) val ctime: String = "",
    @Serializable(with = LenientStringSerializer::class) val content: String = "",
    @SerialName("no_count") @Serializable(with = LenientStringSerializer::class) val noCount: String = "100",
    @SerialName("poster_id") @Serializable(with = LenientStringSerializer::class) val posterId: String = "",
    @SerialName("post_ip") @Serializable(with = LenientStringSerializer::class) val postIp: String = "",
    @SerialName("card_name") @Serializable(with = LenientStringSerializer::class) val cardName: String = "",
    @SerialName("friend_pic") @Serializable(with = LenientNullableStringSerializer::class) val friendPic: String? = null,
    @SerialName("no_read") @Serializable(with = LenientIntSerializer::class) val noRead: Int = 1
)
