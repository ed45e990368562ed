/*
 * Fetches the app version record from MainApi on the IO dispatcher and flattens the response into
 * a Result: only an HTTP success whose body reports success and carries data yields
 * Result.success, and every other outcome, exceptions included, becomes a ToocleChatException
 * failure.
 */
package com.beldalia.tooclechat.repository

import android.util.Log
import com.beldalia.tooclechat.data.api.MainApi
import com.beldalia.tooclechat.model.AppVersionData
import com.beldalia.tooclechat.utils.ToocleChatException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppVersionRepository(
    private val api: MainApi
) {

    suspend fun getAppVersion(): Result<AppVersionData> = withContext(Dispatchers.IO) {
        try {
            val response = api.getAppVersion()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                // isSuccess is the server-level flag, checked separately from the HTTP status.
                if (body.isSuccess) {
                    val data = body.data
                    if (data != null) {
                        Result.success(data)
                    } else {
                        Result.failure(ToocleChatException(-1, "version data is null"))
                    }
                } else {
                    // A missing business code or message defaults to 0 and an empty string.
                    Result.failure(ToocleChatException(body.code ?: 0, body.exp ?: ""))
                }
            } else {
                Result.failure(ToocleChatException(response.code(), response.message()))
            }
        } catch (e: Exception) {
            // Exceptions are logged with their stack trace and mapped to code -1.
            Log.e(TAG, "getAppVersion 失败: ${e.message}", e)
            Result.failure(ToocleChatException(-1, e.message ?: "Unknown error"))
        }
    }

    companion object {
        private const val TAG = "AppVersionRepo"
    }
}
