/*
 * Streaming POST calls whose _a and f are fixed in the path string, with the other values added as
 * query parameters.
 */
package com.beldalia.tooclechat.api

import okhttp3.ResponseBody

import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming

interface AssistantApi {

    @Streaming
    @POST("stream/?_a=app&f=send_assistant")
    suspend fun sendAssistantAsStream(
        @Query("my_login") login: String,
        @Query("content") content: String
    ): ResponseBody

    @Streaming
    @POST("stream/?_a=app&f=search_page")
    suspend fun getMoreSuppliers(
        @Query("product") product: String,
        @Query("page") page: Int
    ): ResponseBody

}
