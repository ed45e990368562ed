/*
 * Serializable page entry; JSON keys is_curr and page_idx map to camelCase fields.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PageLoopItem(
    @SerialName("is_curr") val isCurr: Boolean,
    @SerialName("page_idx") val pageIdx: Long,
)
