/*
 * Picks the snackbar text for an AI shop error code out of texts the screen resolved during
 * composition, so the event collectors, which run outside it, need no resources of their own.
 */
package com.beldalia.tooclechat.ui

/** 创建/编辑申请的错误码：2401 空、2402 Toocle 站点、2403 已存在，其余为提交失败。 */
internal fun messageOf(errEmpty: String, errToocle: String, errExists: String, errFailed: String, code: Int): String =
    when (code) {
        2401 -> errEmpty
        2402 -> errToocle
        2403 -> errExists
        else -> errFailed
    }

/** 语言配置的错误码：2601 无店铺、2602 更新失败，其余为提交失败。 */
internal fun messageOf(errNoShop: String, errUpdate: String, errCreate: String, code: Int): String =
    when (code) {
        2601 -> errNoShop
        2602 -> errUpdate
        else -> errCreate
    }
