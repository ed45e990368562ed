/*
 * Converts chat messages between the stored entity and the in-memory InstantMessage, with both
 * enums stored as ordinal integers.
 */
package com.beldalia.tooclechat.model

import androidx.compose.runtime.mutableStateOf
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Stored ordinals index entries directly, so enum order must stay fixed once rows exist.
 */
fun InstantMessageEntity.toInstantMessage(): InstantMessage {
    return InstantMessage(
        MessageType.entries[type],
        sender,
        receiver,
        createTime,
        content,
        id.toString(),
        translate,
        mutableStateOf(MessageState.entries[state])
    )
}

// The entity's id keeps its default value
fun InstantMessage.toInstantMessageEntity(): InstantMessageEntity {
    return InstantMessageEntity(
        type = type.ordinal,
        sender = sender,
        receiver = receiver,
        content = content,
        createTime = timestamp,
        translate = translate,
        state = state.value.ordinal
    )
}

/*
 * Holds one chat message as an immutable data class that kotlinx.serialization maps to and from
 * JSON, with every field passed through a Lenient serializer instead of the default one for its
 * type.
 */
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
