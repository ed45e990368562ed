/*
 * Push-related calls. The number/ call returns a bare Int, while push/ registers login, token64
 * and source as query parameters on a POST.
 */
package com.beldalia.tooclechat.api

import com.beldalia.tooclechat.model.BaseResponse

import kotlinx.serialization.json.JsonElement

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PushApi {

    /**
     * The body is parsed straight into an Int, so a non-numeric reply fails conversion.
     */
    @GET("number/")
    suspend fun getGlobalState(): Response<Int>

    /**
     * 注册推送信息
     */
    @POST("push/")
    suspend fun registerPushInfo(
        @Query("login") login: String,
        @Query("token64") token64: String,
        @Query("source") source: String
    ): Response<BaseResponse<JsonElement>>

}
