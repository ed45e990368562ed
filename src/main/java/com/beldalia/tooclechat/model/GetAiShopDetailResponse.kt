/*
 * Decodes the AI shop detail reply; absent fields default to null.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

@Serializable
data class GetAiShopDetailResponse(
    val exp: String? = null,
    val code: Int? = null,
    val msg: String? = null,
    val data: AiShopDetail? = null
) {
    /**
     * Success means code 200, or exp equal to "successful" regardless of code.
     */
    val isSuccess: Boolean get() = (code != null && code == 200) || exp == "successful"
}
