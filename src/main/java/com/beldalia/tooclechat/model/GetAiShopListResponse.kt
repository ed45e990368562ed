package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

/**
 * 获取 AI 店铺列表响应
 *
 * @param exp 成功标识 "successful"
 * @param code 错误码
 * @param msg 错误信息
 * @param data 店铺列表（AiShopListData）
 */
@Serializable
data class GetAiShopListResponse(
    val exp: String? = null,
    val code: Int? = null,
    val msg: String? = null,
    val data: AiShopListData? = null
) {
    /** 判断请求是否成功 */
    val isSuccess: Boolean get() = (code == 200) || exp == "successful"
}
