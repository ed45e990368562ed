/*
 * Models the deserialized language-list reply, whose list field is a list of string lists.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

/**
 * languagelist 返回结构：
 *   - exp == "successful" 表示成功
 *   - list 是列表的列表
 */
@Serializable
data class GetLanguageListResponse(
    val exp: String,
    val list: List<List<String>>
) {
    /**
     * Only an exact, case-sensitive match counts as success; any other exp means failure.
     */
    fun isSuccess(): Boolean = exp == "successful"
}
