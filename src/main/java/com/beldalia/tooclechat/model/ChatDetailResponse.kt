/*
 * Describes a chat detail reply decoded with kotlinx.serialization, where success comes from the
 * exp text and the optional Data block holds both users' pictures and friend flags.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatDetailResponse(
    val exp: String,
    val data: Data? = null
) {
    fun isSuccess(): Boolean {
        // Only the exact, case-sensitive text successful counts as success.
        return exp == "successful"
    }

    @Serializable
    data class Data(
        @SerialName("my_pic")
        val myPic: String = "",
        @SerialName("friend_pic")
        val friendPic: String = "",
        val rank: Int = 0,
        val tag: String = "",
        @SerialName("friend_name")
        val friendName: String = "",
        @SerialName("is_friend")
        val isFriend: Int = 0,
        @SerialName("is_black")
        val isBlack: Int = 0
    )
}
