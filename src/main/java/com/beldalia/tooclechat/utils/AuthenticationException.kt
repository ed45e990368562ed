package com.beldalia.tooclechat.utils

/**
 * 认证异常
 */
open class AuthenticationException(message: String) : Exception(message)
