/*
 * Open exception carrying an integer code and exp text beside the message.
 */
package com.beldalia.tooclechat.model

open class RegisterException(
    val code: Int,
    val exp: String,
    message: String?
) : Exception(message)
