/*
 * Wraps a company-info reply; it counts as successful only when exp exactly equals
 * Constant.SUCCESSFUL_EXP.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

/**
 * 公司信息响应
 */
@Serializable
data class CompanyInfoResponse(
    val exp: String,
    val data: CompanyInfo? = null
) {
    /**
     * 判断响应是否成功
     */
    fun isSuccess(): Boolean {
        return exp == com.beldalia.tooclechat.model.Constant.SUCCESSFUL_EXP
    }
}
