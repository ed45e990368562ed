/*
 * Uploads an image as URL-encoded form fields rather than multipart. The content goes as a string
 * in file, and its suffix in file_suffix, under the image_input module's upload_global function.
 */
package com.beldalia.tooclechat.api

import com.beldalia.tooclechat.model.UploadPicResponse

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface PicApi {
    @FormUrlEncoded
    @POST("api/")
    suspend fun uploadPic(
        @Query("_a") _a: String = "image_input",
        @Query("f") f: String = "upload_global",
        @Field("file") picBase: String,
        @Field("file_suffix") extension: String
    ): Response<UploadPicResponse>
}
