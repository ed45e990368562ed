/*
 * Serializable reply of the unread-message call for one conversation; both fields default to null
 * when absent.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

@Serializable
data class GetUnReadMessageResponse(
    val exp: String? = null,
    val msg: List<UnReadMessage>? = null
)
