/*
 * Serializes a visitor's language change, sending myLogin under the key my_login.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VisitorSetLanguageRequest(
    @SerialName("my_login") val myLogin: String,
    @SerialName("language") val language: String,
)
