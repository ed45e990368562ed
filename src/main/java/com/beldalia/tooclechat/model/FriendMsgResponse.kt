/*
 * Holds one page of chat messages decoded with kotlinx.serialization from snake_case JSON keys,
 * along with paging counts.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a response that lacks any key still decodes, and callers must
 * null-check each count and the message list.
 */
@Serializable
data class FriendMsgResponse(
    @SerialName("curr_page")
    val currPage:Int? = null,
    @SerialName("page_record")
    val pageRecord:Int? = null,
    @SerialName("pw_curr_page")
    val pwCurrPage:Int? = null,
    @SerialName("noread_total")
    val noreadTotal:Int? = null,
    @SerialName("pw_rec_total")
    val pwRecTotal:Int? = null,
    @SerialName("pw_page_total")
    val pwPageTotal:Int? = null,
    @SerialName("list")
    val list: List<ChatMessage>? = null,
)
