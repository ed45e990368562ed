/*
 * Describes one contact record, with company, phone, email, tags and picture fields, as a
 * kotlinx.serialization data class whose properties are each read and written through the custom
 * serializer named in their annotation. When a key is absent from the input, that property gets
 * its declared default, so a decoded Friend never lacks a value.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id, login, friendLogin, company and rank are non-nullable; they default to 0 or an empty
 * string, while every other field defaults to null. SerialName maps the wire keys card_id,
 * friend_login, group_id and friend_pic onto camel-case properties, with friend_pic read into pic.
 * Properties such as post_time, poster_id and post_ip keep their wire names as written.
 */
@Serializable
data class Friend(
    @Serializable(with = LenientIntSerializer::class) val id: Int = 0,
    @Serializable(with = LenientStringSerializer::class) val login: String = "",
    @Serializable(with = LenientNullableStringSerializer::class) val name: String? = null,
    @Serializable(with = LenientNullableStringSerializer::class) val py: String? = null,
    @SerialName("card_id") @Serializable(with = LenientNullableStringSerializer::class) val cardId: String? = null,
    @SerialName("friend_login") @Serializable(with = LenientStringSerializer::class) val friendLogin: String = "",
    @SerialName("group_id") @Serializable(with = LenientNullableIntSerializer::class) val groupId: Int? = null,
    @Serializable(with = LenientStringSerializer::class) val company: String = "",
    @Serializable(with = LenientNullableStringSerializer::class) val position: String? = null,
    @Serializable(with = LenientNullableStringSerializer::class) val address: String? = null,
    @Serializable(with = LenientNullableStringSerializer::class) val tel: String? = null,
    @Serializable(with = LenientNullableStringSerializer::class) val mobile: String? = null,
    @Serializable(with = LenientNullableStringSerializer::class) val fax: String? = null,
    @Serializable(with = LenientNullableStringSerializer::class) val email: String? = null,
    @Serializable(with = LenientNullableStringSerializer::class) val qq: String? = null,
    @Serializable(with = LenientTagListSerializer::class) val tag: List<FriendTag>? = null,
    @Serializable(with = LenientNullableStringSerializer::class) val remark: String? = null,
    @Serializable(with = LenientNullableStringSerializer::class) val ctime: String? = null,
    @Serializable(with = LenientNullableStringSerializer::class) val cdate: String? = null,
    @Serializable(with = LenientNullableStringSerializer::class) val post_time: String? = null,
    @Serializable(with = LenientNullableStringSerializer::class) val poster_id: String? = null,
    @Serializable(with = LenientNullableStringSerializer::class) val post_ip: String? = null,
    @SerialName("friend_pic") @Serializable(with = LenientNullableStringSerializer::class) val pic: String? = null,
    @Serializable(with = LenientIntSerializer::class) val rank: Int = 0
)
