package com.beldalia.tooclechat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 好友标签
 */
@Serializable
data class FriendTag(
    val id: Int = 0,
    val login: String = "",
    val name: String = "",
    val ctime: String = "",
    @SerialName("poster_id")
    val posterId: String = "",
    @SerialName("friend_list")
    val friendList: List<TagFriend> = emptyList()
)
