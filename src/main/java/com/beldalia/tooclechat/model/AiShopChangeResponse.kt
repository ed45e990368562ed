/*
 * Serializable reply from a shop change call; the lenient serializers read code and exp, which
 * default to 0 and empty.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

@Serializable
data class AiShopChangeResponse(
    @Serializable(with = LenientIntSerializer::class)
    val code: Int = 0,
    @Serializable(with = LenientStringSerializer::class)
    val exp: String = ""
) {
    /**
     * Either field alone is enough: code 200 or an exp listed in SUCCESS_EXPS.
     */
    val isSuccess: Boolean get() = code == 200 || exp in SUCCESS_EXPS
}
