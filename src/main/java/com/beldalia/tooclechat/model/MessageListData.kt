/*
 * Holds one page of the conversation list: the rows and the paging figures the server sends with
 * them, each read leniently with a default when absent.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessageListData(
    @SerialName("page_record") @Serializable(with = LenientIntSerializer::class) val pageRecord: Int = 0,
    @SerialName("pw_page_total") @Serializable(with = LenientIntSerializer::class) val pwPageTotal: Int = 0,
    val list: List<ChatMessage> = emptyList(),
)
