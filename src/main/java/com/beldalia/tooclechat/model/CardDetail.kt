/*
 * Holds one business card's details, decoded from and encoded to a serialized form through
 * kotlinx.serialization, and derives the account that owns the card.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CardDetail(
    @Serializable(with = LenientIntSerializer::class)
    val id: Int = 0,
    val poster: String = "",
    val login: String = "",
    val name: String = "",
    val py: String = "",
    @Serializable(with = LenientStringSerializer::class)
    val position: String = "",
    val company: String = "",
    val email: String = "",
    val address: String = "",
    val url: String = "",
    @Serializable(with = LenientStringSerializer::class)
    val mobile: String = "",
    @Serializable(with = LenientStringSerializer::class)
    val tel: String = "",
    @Serializable(with = LenientStringSerializer::class)
    val phone: String = "",
    @Serializable(with = LenientIntSerializer::class)
    val state: Int = -1,
    @Serializable(with = LenientIntSerializer::class)
    val type: Int = -1,
    @SerialName("origin_login")
    val originLogin: String = "",
    val name2: String = "",
    val company2: String = "",
    @SerialName("ctime")
    val cTime: String = "",
    @SerialName("cdate")
    val cDate: String = "",
    @SerialName("post_time")
    val postTime: String = "",
    @SerialName("pic1")
    val pic: String = "",
    @SerialName("nick_name")
    val nick: String = "",
    val country: String = "",
    val language: String = "en",
    @Serializable(with = LenientStringSerializer::class)
    @SerialName("login_id")
    val loginId: String = "",
    @SerialName("country_array")
    val countryArray: List<CountryItem> = emptyList()
) {
    /**
     * Computed on each read and not serialized, since it has no backing field. A poster that is
     * empty or only whitespace falls back to login, so poster " " with login "abc" gives "abc".
     */
    val account: String get() = if (poster.isBlank()) login else poster
}
