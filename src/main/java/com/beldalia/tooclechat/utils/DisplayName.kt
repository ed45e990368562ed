/*
 * Returns a non-blank remark, otherwise fallback even if blank, otherwise an empty string.
 */
package com.beldalia.tooclechat.utils

/**
 * 给联系人展示名加一层共用兜底：remark 非空白优先，否则退到 fallback，再退到空串。
 */
object DisplayName {

    fun of(remark: String?, fallback: String?): String =
        remark?.takeIf { it.isNotBlank() } ?: fallback ?: ""
}
