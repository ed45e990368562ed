/*
 * Holds the data of the AI-shop list reply: the company the login belongs to and its shop tasks.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

/**
 * A missing or malformed company decodes as null, and a missing list as empty.
 */
@Serializable
data class AiShopListData(
    @Serializable(with = LenientAiShopCompanySerializer::class)
    val company: AiShopCompany? = null,
    val list: List<AiShopTask> = emptyList(),
)
