/*
 * Retrofit endpoints for the signed-in app: unread items, global search, version check, languages,
 * the assistant, the language setting and company detail. Each call targets app/ with _a and f
 * query parameters that select the server function. Only my_new is missing from ApiInterceptor's
 * skip set, so among these POSTs only getAllUnreadNoToken has the session login and token added to
 * its form body by that interceptor.
 */
package com.beldalia.tooclechat.data.api

import com.beldalia.tooclechat.model.AppVersionResponse
import com.beldalia.tooclechat.model.BaseResponse
import com.beldalia.tooclechat.model.CompanyInfo
import com.beldalia.tooclechat.model.GetLanguageListResponse
import com.beldalia.tooclechat.model.GlobalAnswerResponse
import com.beldalia.tooclechat.model.GlobalIndexResponse
import com.beldalia.tooclechat.model.UnreadItem
import kotlinx.serialization.json.JsonElement
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MainApi {

    @POST("app/")
    suspend fun getAllUnreadNoToken(
        @Query("_a") module: String = "main",
        @Query("f") function: String = "my_new"
    ): Response<BaseResponse<List<UnreadItem>>>
    
    /**
     * No fields are declared and global_index is skipped by the interceptor, so this POST goes out
     * without a form body.
     */
    @POST("app/")
    suspend fun getGlobalIndex(
        @Query("_a") module: String = "main", 
        @Query("f") function: String = "global_index"
    ): Response<GlobalIndexResponse>
    
    /**
     * The search keyword travels as the index_keyword form field.
     */
    @FormUrlEncoded
    @POST("app/")
    suspend fun getGlobalAnswer(
        @Query("_a") module: String = "main", 
        @Query("f") function: String = "get_search",
        @Field("index_keyword") keyword: String
    ): Response<GlobalAnswerResponse>
    
    /**
     * As a GET, this call bypasses ApiInterceptor entirely.
     */
    @GET("app/")
    suspend fun getAppVersion(
        @Query("_a") module: String = "main", 
        @Query("f") function: String = "version"
    ): Response<AppVersionResponse>
    
    /**
     * Also a GET, so no credentials are added, and the reply is parsed into a typed response.
     */
    @GET("app/")
    suspend fun getLanguageList(
        @Query("_a") module: String = "main", 
        @Query("f") function: String = "language_list"
    ): Response<GetLanguageListResponse>
    
    /**
     * send_assistant is in the interceptor's skip set, so my_login passed here is the only user
     * identity this request carries.
     */
    @FormUrlEncoded
    @POST("app/")
    suspend fun sendToAssistant(
        @Query("_a") module: String = "main",
        @Query("f") function: String = "send_assistant",
        @Field("content") content: String,
        @Field("my_login") myLogin: String
    ): Response<BaseResponse<JsonElement>>

    /**
     * set_language is skipped too, so the user is identified only by myLogin.
     */
    @FormUrlEncoded
    @POST("app/")
    suspend fun setLanguage(
        @Query("_a") module: String = "main",
        @Query("f") function: String = "set_language",
        @Field("my_login") myLogin: String,
        @Field("language") language: String
    ): Response<BaseResponse<JsonElement>>

    /**
     * The company is looked up by cid and returned inside BaseResponse.
     */
    @FormUrlEncoded
    @POST("app/")
    suspend fun getCompanyDetail(
        @Query("_a") module: String = "main",
        @Query("f") function: String = "get_company",
        @Field("cid") cid: String
    ): Response<BaseResponse<CompanyInfo>>
}
