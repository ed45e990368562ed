package com.beldalia.tooclechat.utils

/**
 * API 调用异常
 */
open class ApiException(message: String) : Exception(message)
