/*
 * Serializable reply with a status and an optional company list.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

@Serializable
data class GlobalAnswerResponse(
    val exp: String? = null,
    val list: MutableList<Company>? = null
) {
    /**
     * A null exp reads as failure.
     */
    inline val isSuccess get() = (exp == "successful")
}
