/*
 * Wraps chat messages as one JSON `messages` array, which decoding requires.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

@Serializable
data class DiscoverStreamRequest(val messages: List<DiscoverChatMessage>)
