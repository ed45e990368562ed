/*
 * Retrofit interface for the company_move module. Every call is a GET to the root path, where the
 * _a and f query parameters select the server function, and login plus token identify the caller.
 * Callers normally pass only login, token and the call-specific values, letting the defaults pick
 * the module and function. Results come wrapped in Response, so the caller checks the HTTP status
 * and body.
 */
package com.beldalia.tooclechat.api

import com.beldalia.tooclechat.model.AiShopChangeResponse
import com.beldalia.tooclechat.model.AiShopTransChangeResponse
import com.beldalia.tooclechat.model.AiShopTransDetailResponse
import com.beldalia.tooclechat.model.GetAiShopDetailResponse
import com.beldalia.tooclechat.model.GetAiShopListResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AiShopApi {

    /**
     * The defaulted module and function can be overridden, which would send a different function
     * to this same endpoint.
     */
    @GET("/")
    suspend fun list(
        @Query("_a") module: String = "company_move",
        @Query("f") function: String = "list",
        @Query("login") login: String,
        @Query("token") token: String,
    ): Response<GetAiShopListResponse>

    /**
     * The id is a required Int here, unlike the nullable id of the change calls.
     */
    @GET("/")
    suspend fun detail(
        @Query("_a") module: String = "company_move",
        @Query("f") function: String = "detail",
        @Query("login") login: String,
        @Query("token") token: String,
        @Query("id") id: Int,
    ): Response<GetAiShopDetailResponse>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null id sends no id at all.
     */
    @GET("/")
    suspend fun transChange(
        @Query("_a") module: String = "company_move",
        @Query("f") function: String = "company_trans_change",
        @Query("login") login: String,
        @Query("token") token: String,
        @Query("lan_str") lanStr: String,
        @Query("id") id: Int? = null,
    ): Response<AiShopTransChangeResponse>

    @GET("/")
    suspend fun transDetail(
        @Query("_a") module: String = "company_move",
        @Query("f") function: String = "company_trans_detail",
        @Query("login") login: String,
        @Query("token") token: String,
    ): Response<AiShopTransDetailResponse>

    /**
     * Each nullable parameter left null is dropped from the URL. One endpoint thus serves
     * whichever mix of id, type, url and file the caller sets.
     */
    @GET("/")
    suspend fun change(
        @Query("_a") module: String = "company_move",
        @Query("f") function: String = "change",
        @Query("login") login: String,
        @Query("token") token: String,
        @Query("id") id: Int? = null,
        @Query("type") type: String? = null,
        @Query("url") url: String? = null,
        @Query("file") file: String? = null,
    ): Response<AiShopChangeResponse>

}
