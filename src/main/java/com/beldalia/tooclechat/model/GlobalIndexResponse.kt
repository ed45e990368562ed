/*
 * Serializable reply with a required status and optional items.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

@Serializable
data class GlobalIndexResponse(
    val exp: String,
    val list: MutableList<GlobalItem>? = null
) {
    /**
     * The match is exact and case-sensitive.
     */
    inline val isSuccess get() = (exp == "successful")
}
