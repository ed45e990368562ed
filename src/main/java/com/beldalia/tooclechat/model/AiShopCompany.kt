/*
 * Holds the company record decoded from JSON, mapping the company_url key to companyUrl, and
 * derives whether the company is built from its id.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Company the current login belongs to. Every field is read leniently and
 * falls back to its default when absent.
 */
@Serializable
data class AiShopCompany(
    @Serializable(with = LenientIntSerializer::class) val id: Int = 0,
    @Serializable(with = LenientStringSerializer::class) val login: String = "",
    @Serializable(with = LenientStringSerializer::class) val name: String = "",
    @Serializable(with = LenientIntSerializer::class) val state: Int = 0,
    @Serializable(with = LenientStringSerializer::class)
    @SerialName("company_url") val companyUrl: String = "",
) {
    /**
     * True only for a positive id, so the default 0 means not built.
     */
    val isBuilt: Boolean get() = id > 0
}
