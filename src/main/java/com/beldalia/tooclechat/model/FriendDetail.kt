/*
 * Holds one friend's profile as decoded by kotlinx.serialization, mapping the snake_case JSON keys
 * onto Kotlin properties.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON that omits any key still decodes: missing ids become 0,
 * missing logins become empty, and the other missing fields become null.
 */
@Serializable
data class FriendDetail(
    val id: Int = 0,
    val login: String = "",
    val name: String? = null,
    @SerialName("friend_login") val friendLogin: String = "",
    @SerialName("friend_pic") val friendPic: String? = null,
    val company: String? = null,
    val position: String? = null,
    val address: String? = null,
    val tel: String? = null,
    val mobile: String? = null,
    val email: String? = null,
    val remark: String? = null,
    val ctime: String? = null,
    @SerialName("friend_tag") val friendTag: List<Int>? = null,
    @SerialName("my_tag") val myTag: List<FriendTag>? = null,
)
