/*
 * Wraps four MemberApi calls (password change, account deletion, card detail fetch and card
 * update) so each runs on the IO dispatcher and returns a Result instead of throwing. Every method
 * takes the same path. An HTTP success with a body whose isSuccess is true becomes Result.success.
 * A body with isSuccess false becomes a ToocleChatException with the server's code and msg. An
 * HTTP failure carries the HTTP status. Any thrown exception is reported with code -1. The only
 * state held is the api instance.
 */
package com.beldalia.tooclechat.repository

import com.beldalia.tooclechat.data.api.MemberApi
import com.beldalia.tooclechat.model.BaseResponse
import com.beldalia.tooclechat.model.GetCardDetailResponse
import com.beldalia.tooclechat.utils.ToocleChatException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileRepository(private val api: MemberApi) {

    // 修改访问密码
    suspend fun changePassword(login: String, token: String, opasswd: String, npasswd: String, cpasswd: String): Result<BaseResponse<*>> =
        withContext(Dispatchers.IO) {
            // Anything thrown by the network call or by the unwrapping below ends up in the catch,
            // so callers only ever see a Result.
            try {
                val response = api.changePassword(
                    login = login,
                    token = token,
                    opasswd = opasswd,
                    npasswd = npasswd,
                    cpasswd = cpasswd
                )
                // A 2xx reply with no body, such as 204, fails this test and is reported from the
                // else branch with its HTTP status, even though the request succeeded.
                if (response.isSuccessful && response.body() != null) {
                    val r = response.body()!!
                    // If the server sends isSuccess false without a code, the !! throws and the
                    // catch below reports it with code -1 and the exception's message.
                    if (!r.isSuccess) {
                        // The labelled return is needed to leave the withContext block early from
                        // inside the nested if.
                        return@withContext Result.failure(
                            ToocleChatException(
                                r.code!!,
                                r.msg ?: ""
                            )
                        )
                    }
                    Result.success(r)
                } else {
                    // The failure carries the HTTP status code and Retrofit's status message
                    // rather than the error body.
                    Result.failure(ToocleChatException(response.code(), response.message()))
                }
            } catch (e: Exception) {
                // The text "unknow error" is used when the exception has no message of its own.
                Result.failure(ToocleChatException(-1, e.message ?: "unknow error"))
            }
        }

    // 注销账号
    suspend fun deleteLogin(login: String, token: String): Result<BaseResponse<*>> =
        withContext(Dispatchers.IO) {
            try {
                val response = api.deleteAccount(login, token)
                if (response.isSuccessful && response.body() != null) {
                    val r = response.body()!!
                    if (!r.isSuccess) {
                        return@withContext Result.failure(ToocleChatException(r.code!!, r.msg ?: ""))
                    }
                    Result.success(r)
                } else {
                    Result.failure(ToocleChatException(response.code(), response.message()))
                }
            } catch (e: Exception) {
                Result.failure(ToocleChatException(-1, e.message ?: "unknow error"))
            }
        }

    // 获取名片详细信息
    suspend fun getCardDetail(): Result<GetCardDetailResponse> = withContext(Dispatchers.IO) {
        try {
            val response = api.getCardDetail()
            if (response.isSuccessful && response.body() != null) {
                val r = response.body()!!
                if (!r.isSuccess) {
                    return@withContext Result.failure(ToocleChatException(r.code!!, r.msg ?: ""))
                }
                return@withContext Result.success(r)
            } else {
                // The message here is the text read from errorBody(). On a 2xx reply with no body,
                // errorBody() is null, so the text becomes "null".
                return@withContext Result.failure(
                    ToocleChatException(
                        response.code(),
                        "${response.errorBody()?.string()}"
                    )
                )
            }
        } catch (e: Exception) {
            return@withContext Result.failure(ToocleChatException(-1, e.message ?: "unknow error"))
        }
    }

    // 更新名片信息
    suspend fun updateCard(params: Map<String, String>): Result<BaseResponse<*>> = withContext(Dispatchers.IO) {
        try {
            // The params map is passed through to the API unchanged, so the caller decides which
            // card fields are sent.
            val response = api.updateCard(params = params)
            if (response.isSuccessful && response.body() != null) {
                val r = response.body()!!
                if (!r.isSuccess) {
                    return@withContext Result.failure(ToocleChatException(r.code!!, r.msg ?: ""))
                }
                return@withContext Result.success(r)
            } else {
                return@withContext Result.failure(
                    ToocleChatException(
                        response.code(),
                        "${response.errorBody()?.string()}"
                    )
                )
            }
        } catch (e: Exception) {
            return@withContext Result.failure(ToocleChatException(-1, e.message ?: "unknow error"))
        }
    }

}
