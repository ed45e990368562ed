/*
 * Holds the decoded login reply, where only code and exp are required and a missing token or
 * attempt count defaults to null.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 登录响应数据模型
 */
@Serializable
data class LoginResponse(
    val code: Int,
    val exp: String,
    val token: String? = null,
    // 错误响应可能携带剩余尝试次数
    @SerialName("login_failed_left")
    val loginFailedLeft: Int? = null
) {
    /**
     * 判断登录是否成功
     * 成功条件：code为200
     */
    val isSuccess: Boolean get() {
        // Only exactly 200 counts as success, so 401 is a failure.
        return code == 200
    }
}
