/*
 * Register form values; defaults are empty text, gid 14, language English, code en.
 */
package com.beldalia.tooclechat.ui

data class RegisterFormState(
    val login: String = "",
    val password: String = "",
    val confirmPassword: String = "",
    val gid: Int = 14,
    val languageName: String = "English",
    val languageCode: String = "en",
)
