/*
 * Signals a failed login with its error code and the optional count of attempts left.
 */
package com.beldalia.tooclechat.model

/**
 * 登录阶段异常。
 *
 * @property errorCode 错误码
 * @property loginFailedLeft 剩余可尝试次数；0 表示账号已冻结，可能为 null
 */
open class LoginException(
    val errorCode: Int,
    val loginFailedLeft: Int?,
    message: String?
) : Exception(message) {
    /**
     * A null count gives false.
     */
    val isFrozen: Boolean get() = loginFailedLeft == 0
}
