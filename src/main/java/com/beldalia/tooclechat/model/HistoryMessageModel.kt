/*
 * Holds a decoded page of history messages; a missing offset decodes as null and missing messages
 * as empty.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

@Serializable
data class HistoryMessageModel(
    val offset: String? = null,
    val msg: List<HistoryMessageItem> = emptyList()
)
