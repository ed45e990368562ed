/*
 * Serializable reply holding unread messages; both fields default to null when absent.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

@Serializable
data class NewMessageResponse(
    val exp: String? = null,  // [可选]
    val msg: List<UnReadMessage>? = null // [可选] 消息列表
)
