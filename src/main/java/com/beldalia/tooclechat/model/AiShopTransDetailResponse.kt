/*
 * Holds a shop translation-detail reply, where absent fields take the declared defaults. Every
 * getter below recomputes its result on each access.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AiShopTransDetailResponse(
    @Serializable(with = LenientIntSerializer::class)
    val code: Int = 0,
    @Serializable(with = LenientStringSerializer::class)
    val exp: String = "",
    @SerialName("toocle_lang")
    @Serializable(with = LenientStringSerializer::class)
    val toocleLang: String = "",
    @SerialName("have_target_lan")
    @Serializable(with = LenientStringListSerializer::class)
    val haveTargetLan: List<String> = emptyList(),
    @Serializable(with = LenientIntSerializer::class)
    val id: Int = 0,
    @Serializable(with = LenientStringSerializer::class)
    val login: String = "",
    @Serializable(with = LenientIntSerializer::class)
    val cid: Int = 0,
    @SerialName("target_lan")
    @Serializable(with = LenientStringListSerializer::class)
    val targetLan: List<String> = emptyList(),
    @Serializable(with = LenientIntSerializer::class)
    val state: Int = 0,
    @Serializable(with = LenientStringSerializer::class)
    val ctime: String = "",
    @SerialName("post_time")
    @Serializable(with = LenientStringSerializer::class)
    val postTime: String = "",
    @Serializable(with = LenientAiShopCompanySerializer::class)
    val company: AiShopCompany? = null,
    @SerialName("language_array")
    val languageArray: List<@Serializable(with = AiShopLanguageSerializer::class) AiShopLanguage> = emptyList(),
    @SerialName("apply_list")
    val applyList: List<AiShopTransApply> = emptyList(),
) {
    val isSuccess: Boolean get() = code == 200
    val isNoActiveShop: Boolean get() = code == 2601

    /**
     * Only valid languages are kept; if two share a code, the later entry's display name wins.
     */
    val languageNameByCode: Map<String, String>
        get() = languageArray.filter { it.isValid }.associate { it.code to it.displayName }

    /**
     * Entries from haveTargetLan are not trimmed but blanks are dropped, while toocleLang is
     * trimmed first. For example, ["en", ""] and " zh " give {"en", "zh"}.
     */
    val lockedLangs: Set<String>
        get() = buildSet {
            addAll(haveTargetLan.filter { it.isNotBlank() })
            val trimmedLang = toocleLang.trim()
            if (trimmedLang.isNotEmpty()) add(trimmedLang)
        }

    /**
     * Among editable applies, takes the one with the greatest time, keeping the first on a tie. It
     * is null when none is editable.
     */
    val pendingApply: AiShopTransApply?
        get() = applyList.filter { it.isEditable }.maxByOrNull { it.time }
}
