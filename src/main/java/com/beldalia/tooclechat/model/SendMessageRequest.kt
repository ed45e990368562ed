/*
 * Message payload for sending from one login to another; friendLogin is read and written under the
 * key friend_login.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SendMessageRequest(
    val login: String,
    @SerialName("friend_login") val friendLogin: String,
    val content: String
)
