/*
 * Uploads an image, given as a string plus an extension, through PicApi on Dispatchers.IO. It
 * returns the parsed response wrapped in a Result. HTTP errors, empty bodies and thrown exceptions
 * all become ToocleChatException failures.
 */
package com.beldalia.tooclechat.repository

import com.beldalia.tooclechat.api.PicApi
import com.beldalia.tooclechat.model.UploadPicResponse
import com.beldalia.tooclechat.utils.ToocleChatException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PicRepository(private val api: PicApi){

    suspend fun uploadPic(
        picBase: String,
        extension: String
    ): Result<UploadPicResponse> {
        return withContext(Dispatchers.IO) {
            try {
                // The extension argument is sent as the API's file_suffix field.
                val response = api.uploadPic(
                    picBase = picBase,
                    extension = extension
                )
                val body = response.body()
                // Any 2xx response with a non-null body counts as success, and no field of the
                // body is checked here.
                if (response.isSuccessful && body != null) {
                    Result.success(body)
                } else {
                    Result.failure(
                        ToocleChatException(
                            code = response.code(),
                            message = response.message()
                        )
                    )
                }
            } catch (e: Exception) {
                // Exceptions become code -1, with "Unknown error" used when the exception carries
                // no message.
                Result.failure(
                    ToocleChatException(
                        code = -1,
                        message = e.message ?: "Unknown error"
                    )
                )
            }
        }
    }
}
