/*
 * Serializable generic envelope for API replies; every field is nullable with a null default, so
 * replies lacking any field still decode.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * API 响应基类
 */
@Serializable
data class BaseResponse<T>(
    val code: Int? = null,
    val exp: String? = null,
    val msg: String? = null,
    val token: String? = null,
    @SerialName("error_msg")
    val errorMsg: String? = null,
    val data: T? = null
) {
    /**
     * Either signal is enough: a reply without a code still counts as a success when exp reads
     * "successful" or "success".
     */
    fun isSuccess(): Boolean = code == 200 || exp == "successful" || exp=="success"
    fun isTokenError(): Boolean = code == 401
}
