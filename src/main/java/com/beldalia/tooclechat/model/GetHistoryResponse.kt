/*
 * Decoded history reply whose fields all default to null.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

@Serializable
data class GetHistoryResponse(
    val code: Int? = null,
    val exp: String? = null,
    val msg: String? = null,
    val data: HistoryMessage? = null,
) {
    /**
     * True when code is 200 or exp equals "successful"; either one is enough.
     */
    val isSuccess: Boolean
        get() = (code != null && code == 200) || exp == "successful"
}
