/*
 * Holds a card-detail reply decoded by kotlinx.serialization, with absent fields left null.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

@Serializable
data class GetCardDetailResponse(
    val code: Int? = null,
    val exp: String? = null,
    val msg: String? = null,
    val data: CardDetail? = null
) {
    /**
     * Success depends only on exp being "successful"; code is not checked here.
     */
    val isSuccess: Boolean get() = exp == "successful"
}
