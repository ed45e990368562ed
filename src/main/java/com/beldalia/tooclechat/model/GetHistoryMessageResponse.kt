/*
 * Decoded history-message reply; exp has no default, so decoding requires it.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

@Serializable
data class GetHistoryMessageResponse(
    val code: Int? = null,
    val exp: String,
    val msg: String? = null,
    val data: HistoryMessageModel? = null,
)
