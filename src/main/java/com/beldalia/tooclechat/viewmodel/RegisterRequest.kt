/*
 * Holds the fields of a registration request as one immutable value.
 */
package com.beldalia.tooclechat.viewmodel

data class RegisterRequest(
    val login: String,
    val gid: Int,
    val password: String,
    val cppasswd: String,
    val language: String
)
