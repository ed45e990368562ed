/*
 * Serializable generic envelope for API replies; every field is nullable with a null default, so
 * replies lacking any field still decode.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ==================== 基础响应 ====================

/**
 * API 通用响应包装
 *
 * 基础字段：
 * - code: 状态码，200=成功，401=Token错误
 * - exp: 状态说明
 * - msg: 消息提示
 * - token: Token
 * - error_msg: 错误信息
 * - data: 实际数据（泛型）
 */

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
    val isSuccess: Boolean get() = code == 200 || exp == "successful" || exp=="success"
    fun isTokenError(): Boolean = code == 401
}
