/*
 * Decodes a history page; missing keys leave offset null and msg an empty list.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

@Serializable
data class HistoryMessage(
    @Serializable(with = LenientStringSerializer::class)
    val offset: String? = null,
    val msg: List<HistoryMessageItem> = emptyList(),
)
