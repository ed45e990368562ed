/*
 * Holds a friend's business-card fields for kotlinx.serialization; every field defaults to empty,
 * so absent keys still decode, and four fields are read through LenientStringSerializer.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

@Serializable
data class FriendCard(
    @Serializable(with = LenientStringSerializer::class) val pic1: String = "",
    val name: String = "",
    val company: String = "",
    @Serializable(with = LenientStringSerializer::class) val position: String = "",
    @Serializable(with = LenientStringSerializer::class) val mobile: String = "",
    @Serializable(with = LenientStringSerializer::class) val tel: String = "",
    val email: String = "",
    val address: String = "",
    val country: String = "",
    val url: String = "",
) {
    /**
     * Falls back to tel only when mobile is blank.
     */
    val phone: String get() = mobile.ifBlank { tel }
    /**
     * Name, company, country and url don't count toward having contact details.
     */
    val hasContact: Boolean get() = address.isNotBlank() || mobile.isNotBlank() || tel.isNotBlank() || email.isNotBlank()
}
