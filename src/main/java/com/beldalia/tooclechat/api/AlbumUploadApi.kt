/*
 * Multipart POST uploads to the api/ path. The caller must supply _a and f, since neither has a
 * default. The login and token travel as named form parts. Files go as prebuilt MultipartBody.Part
 * values, which carry their own part name and filename.
 */
package com.beldalia.tooclechat.api

import com.beldalia.tooclechat.model.AiShopUploadResponse
import com.beldalia.tooclechat.model.AlbumUploadResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface AlbumUploadApi {
    /**
     * Sends two file parts, pic and file, in one request.
     */
    @Multipart
    @POST("api/")
    suspend fun uploadMessageAsset(
        @Query("_a") module: String,
        @Query("f") function: String,
        @Part("login")login: RequestBody,
        @Part("token") token: RequestBody,
        @Part pic: MultipartBody.Part?,
        @Part file: MultipartBody.Part?,
    ): Response<AlbumUploadResponse>

    /**
     * Sends a single file part and parses the reply as AiShopUploadResponse.
     */
    @Multipart
    @POST("api/")
    suspend fun uploadTaskFile(
        @Query("_a") module: String,
        @Query("f") function: String,
        @Part("login")login: RequestBody,
        @Part("token") token: RequestBody,
        @Part file: MultipartBody.Part,
    ): Response<AiShopUploadResponse>
}
