package com.beldalia.tooclechat.utils

/** 统一异常，携带错误码 code */
open class ToocleChatException(val code: Int = -1, message: String = "") : Exception(message)
