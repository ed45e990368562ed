/*
 * Models a message-list reply in which every field may be absent and then defaults to null.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

/**
 * 消息列表接口的原始响应
 * `code == 200` 或 `exp == "successful"` 表示成功。
 */
@Serializable
data class GetMessageListResponse(
    val code: Int? = null,
    val exp: String? = null,
    val msg: String? = null,
    val data: MessageListData? = null
) {
    /**
     * Either condition alone suffices, so code 404 with exp "successful" is still true; when both
     * are null the result is false.
     */
    val isSuccess: Boolean = code == 200 || exp == "successful"
}
