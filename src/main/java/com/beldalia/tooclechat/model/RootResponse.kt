package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

/**
 * 根接口响应
 */
@Serializable
data class RootResponse(
    val code: Int,
    val exp: String
) {
    /**
     * code 为 200，或 exp 为 "successful" / "success" 时视为成功
     */
    val isSuccess: Boolean get() = code == 200 || exp == "successful" || exp == "success"
}
