/*
 * Holds one translation-permission application decoded from JSON whose snake_case keys are mapped
 * by SerialName, with every field read through a lenient serializer and given a default, so a
 * missing key yields 0 or an empty string. Derived getters compute the display time and target
 * languages, and read the state code as three flags, all without changing stored data.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * AI Shop 翻译权限申请（id/login/cid/targetLan/state/stateReason/ctime/postTime/targetLanStr）。
 * ctime 为空时回退到 post_time；提供 approved/editable/rejected 三态 helper。
 */
@Serializable
data class AiShopTransApply(
    @Serializable(with = LenientIntSerializer::class) val id: Int = 0,
    @Serializable(with = LenientStringSerializer::class) val login: String = "",
    @Serializable(with = LenientIntSerializer::class) val cid: Int = 0,
    @SerialName("target_lan") @Serializable(with = LenientStringSerializer::class) val targetLan: String = "",
    @Serializable(with = LenientIntSerializer::class) val state: Int = 0,
    @SerialName("state_reason") @Serializable(with = LenientStringSerializer::class) val stateReason: String = "",
    @Serializable(with = LenientStringSerializer::class) val ctime: String = "",
    @SerialName("post_time") @Serializable(with = LenientStringSerializer::class) val postTime: String = "",
    @SerialName("target_lan_str") @Serializable(with = LenientStringSerializer::class) val targetLanStr: String = "",
) {
    /** 由 targetLan 解析出目标语言列表。 */
    val targetLangs: List<String> get() = parseLangArray(targetLan)

    /** 展示用时间：优先 ctime，为空时回退 post_time。 */
    val time: String get() = if (ctime.isBlank()) postTime else ctime

    /** state：0 待审（可编辑），1 通过，2 驳回。 */
    val isApproved: Boolean get() = state == 1
    /**
     * Only the pending state 0 counts as editable, so approved and rejected applications are
     * read-only.
     */
    val isEditable: Boolean get() = state == 0
    /**
     * The flags are exclusive, and any state outside 0 to 2, such as 3, leaves all three false.
     */
    val isRejected: Boolean get() = state == 2
}
