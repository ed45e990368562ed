/*
 * Pairs a Friend with an optional picture string decoded from friend_pic by a custom serializer;
 * both fields default when their keys are absent.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TagFriend(
    val friend: Friend = Friend(),
    @SerialName("friend_pic")
    @Serializable(with = LenientNullableStringSerializer::class)
    val friendPic: String? = null
)
