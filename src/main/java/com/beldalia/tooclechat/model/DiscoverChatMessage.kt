/*
 * Holds one chat turn, a role and its text, as serializable data.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

@Serializable
data class DiscoverChatMessage(
    val role: String,
    val content: String,
)
