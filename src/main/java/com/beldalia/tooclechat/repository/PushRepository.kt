/*
 * Runs two PushApi calls on the IO dispatcher and turns each response or thrown exception into a
 * Result, with every failure carried as a ToocleChatException holding a code and message.
 */
package com.beldalia.tooclechat.repository

import com.beldalia.tooclechat.api.PushApi
import com.beldalia.tooclechat.model.BaseResponse
import com.beldalia.tooclechat.utils.ToocleChatException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PushRepository(private val api: PushApi) {

    /**
     * A successful HTTP status with a null body still fails, reporting the HTTP code and message.
     */
    suspend fun getGlobalState(): Result<Int> = withContext(Dispatchers.IO) {
        try {
            val response = api.getGlobalState()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                Result.success(body)
            } else {
                Result.failure(ToocleChatException(response.code(), response.message()))
            }
        } catch (e: Exception) {
            // Any thrown exception maps to code -1, and a null exception message becomes "Unknown
            // error".
            Result.failure(ToocleChatException(-1, e.message ?: "Unknown error"))
        }
    }

    suspend fun registerPushInfo(
        login: String,
        token64: String,
        source: String
    ): Result<BaseResponse<*>> = withContext(Dispatchers.IO) {
        try {
            val response = api.registerPushInfo(login, token64, source)
            val body = response.body()
            if (response.isSuccessful && body != null) {
                // An HTTP success can still fail at body level: if isSuccess is false, the body's
                // code (0 when null) and errorMsg ("" when null) are returned.
                if (body.isSuccess) {
                    Result.success(body)
                } else {
                    Result.failure(ToocleChatException(body.code ?: 0, body.errorMsg ?: ""))
                }
            } else {
                Result.failure(ToocleChatException(response.code(), response.message()))
            }
        } catch (e: Exception) {
            Result.failure(ToocleChatException(-1, e.message ?: "Unknown error"))
        }
    }
}
