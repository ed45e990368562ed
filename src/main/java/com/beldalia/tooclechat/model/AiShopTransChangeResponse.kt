/*
 * Holds a status reply whose lenient code and exp fields default to 0 and empty.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

@Serializable
data class AiShopTransChangeResponse(
    @Serializable(with = LenientIntSerializer::class)
    val code: Int = 0,
    @Serializable(with = LenientStringSerializer::class)
    val exp: String = ""
) {
    /**
     * A non-200 code still counts as success when exp appears in SUCCESS_EXPS.
     */
    val isSuccess: Boolean
        get() = code == 200 || exp in SUCCESS_EXPS
}
