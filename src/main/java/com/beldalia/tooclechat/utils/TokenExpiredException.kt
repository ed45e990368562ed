package com.beldalia.tooclechat.utils

/** Token 过期/失效时抛出 */
open class TokenExpiredException(message: String) : Exception(message)
