/*
 * Holds one company's record as an immutable value decoded by kotlinx.serialization, with the
 * snake_case keys in the serialized form mapped onto camelCase properties.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so input missing any key still decodes: absent text fields become
 * empty strings and an absent rank becomes zero.
 */
@Serializable
data class CompanyInfo(
    @SerialName("company_pic")
    val companyPic: String = "",
    val cid: String ="",
    val type: String ="",
    val name: String ="",
    val login: String ="",
    val contact: String ="",
    val email: String ="",
    val category: String ="",
    @SerialName("ctime")
    val createTime: String ="",
    @SerialName("pro_str")
    val proStr: String ="",
    val intro: String ="",
    @SerialName("contact_pinyin")
    val contactPinyin: String ="",
    @SerialName("contact_py")
    val contactPy: String ="",
    @SerialName("type_name")
    val typeName: String ="",
    @SerialName("msg_id")
    val msgId: String ="",
    val rank: Int = 0
)
