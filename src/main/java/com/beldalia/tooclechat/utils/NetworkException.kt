package com.beldalia.tooclechat.utils

/**
 * 网络请求异常的基类
 */
open class NetworkException(message: String, cause: Throwable? = null) : Exception(message, cause)
