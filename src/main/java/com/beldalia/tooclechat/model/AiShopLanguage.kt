/*
 * Pairs a language code with a display name, read from and written to JSON by
 * AiShopLanguageSerializer.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

/**
 * Language entry; the JSON form uses numeric string keys:
 * "1" = language code, "2" = display name.
 */
@Serializable(with = AiShopLanguageSerializer::class)
data class AiShopLanguage(val code: String, val displayName: String) {
    /**
     * Whitespace-only codes also count as invalid.
     */
    val isValid: Boolean get() = !code.isBlank()
}
