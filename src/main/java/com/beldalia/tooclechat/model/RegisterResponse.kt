package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

/**
 * 注册响应
 */
@Serializable
data class RegisterResponse(
    val code: Int,
    val exp: String,
    val token: String? = null
) {
    /**
     * 是否注册成功
     */
    val isSuccess: Boolean get() = code == 200
}
