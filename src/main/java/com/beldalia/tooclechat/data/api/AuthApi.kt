/*
 * Retrofit endpoints for account actions made before a session exists: login, registration, the
 * language list, email codes and password reset. Every call posts to app/ with _a and f query
 * parameters that choose the server function, and the defaults mean callers pass only the data.
 */
package com.beldalia.tooclechat.data.api

import com.beldalia.tooclechat.model.BaseResponse
import com.beldalia.tooclechat.model.LoginResponse
import com.beldalia.tooclechat.model.RegisterResponse
import kotlinx.serialization.json.JsonElement
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * All f values here are in ApiInterceptor's skip set, so these requests carry no injected
 * credentials. login and register put their credentials in the URL query, while the email code and
 * reset calls send form fields. Retrofit omits a null query parameter, so post_ip is sent only
 * when given. getLanguageList here is a POST returning raw nested string lists, unlike MainApi's
 * typed GET version.
 */
interface AuthApi {
    
    // 检查登录
    @POST("app/")
    suspend fun login(
        @Query("_a") module: String = "main",
        @Query("f") function: String = "check_login",
        @Query("login") login: String,
        @Query("passwd") passwd: String
    ): Response<LoginResponse>
    
    // 注册接口 (使用Query参数，不是Field)
    @POST("app/")
    suspend fun register(
        @Query("_a") module: String = "main",
        @Query("f") function: String = "register",
        @Query("login") login: String,
        @Query("gid") gid: String,
        @Query("npasswd") npasswd: String,
        @Query("cpasswd") cpasswd: String,
        @Query("language") language: String,
        @Query("post_ip") postIp: String? = null
    ): Response<RegisterResponse>
    
    // 获取语言列表
    @POST("app/")
    suspend fun getLanguageList(
        @Query("_a") module: String = "main", 
        @Query("f") function: String = "language_list"
    ): Response<List<List<String>>>
    
    // 获取邮箱验证码
    @FormUrlEncoded
    @POST("app/")
    suspend fun getEmailCode(
        @Query("_a") module: String = "main", 
        @Query("f") function: String = "get_code",
        @Field("login") login: String
    ): Response<BaseResponse<JsonElement>>
    
    // 重置密码
    @FormUrlEncoded
    @POST("app/")
    suspend fun resetPassword(
        @Query("_a") module: String = "main", 
        @Query("f") function: String = "reset_pwd",
        @Field("login") login: String,
        @Field("code") code: String,
        @Field("npasswd") npasswd: String,
        @Field("cpasswd") cpasswd: String
    ): Response<BaseResponse<JsonElement>>
}
