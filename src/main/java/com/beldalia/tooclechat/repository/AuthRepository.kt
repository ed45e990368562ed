/*
 * Wraps the authentication endpoints so each call returns a Kotlin Result instead of throwing.
 * Each request runs on the IO dispatcher and ends in one of three outcomes: a failed transport
 * reply, a body whose own success flag is false, or a thrown exception, and each maps to an error
 * type. Successful login and registration store the login and token in TokenManager, then clear
 * unread state through ChatRepository. Logout removes the stored credentials and empties the
 * avatar cache.
 */
package com.beldalia.tooclechat.repository

import com.beldalia.tooclechat.data.api.AuthApi
import com.beldalia.tooclechat.data.local.TokenManager
import com.beldalia.tooclechat.local.AvatarCache
import com.beldalia.tooclechat.model.BaseResponse
import com.beldalia.tooclechat.model.LoginException
import com.beldalia.tooclechat.model.LoginResponse
import com.beldalia.tooclechat.model.RegisterResponse
import com.beldalia.tooclechat.utils.ToocleChatException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ChatRepository is used only to reset unread state on every login, registration and logout.
 */
class AuthRepository(
    private val authApi: AuthApi,
    private val tokenManager: TokenManager,
    private val chatRepository: ChatRepository
) {
    /**
     * Returns success only when the transport call succeeded, a body is present, its success flag
     * is set and it carries a non-blank token. Any other outcome becomes a failure, and no
     * credentials are saved.
     */
    suspend fun login(login: String, password: String): Result<LoginResponse> =
        withContext(Dispatchers.IO) {
            try {
                val response = authApi.login(
                    login = login,
                    passwd = password
                )

                // A 2xx status with an empty body is treated like a transport failure and falls
                // into the else branch with the status code and message.
                if (response.isSuccessful && response.body() != null) {
                    val loginBody = response.body()!!
                    
                    // A flagged success without a token still fails, because saving credentials
                    // below needs a non-null token. The LoginException carries the server's code,
                    // the loginFailedLeft value and exp so the caller can show them.
                    if (!loginBody.isSuccess || loginBody.token.isNullOrBlank()) {
                        Result.failure(
                            LoginException(
                                loginBody.code,
                                loginBody.loginFailedLeft,
                                loginBody.exp
                            )
                        )
                    } else {
                        // Credentials are stored before unread state is cleared and before success
                        // is returned, so a caller reacting to the result already finds the new
                        // token saved.
                        tokenManager.saveCredentials(login, loginBody.token!!)
                        chatRepository.clearUnread()
                        Result.success(loginBody)
                    }
                } else {
                    // For a non-2xx reply, the failure carries the transport status code and its
                    // reason text, for example 500 with the server's status message.
                    Result.failure(
                        ToocleChatException(
                            code = response.code(),
                            message = response.message()
                        )
                    )
                }
            } catch (e: Exception) {
                // Any thrown exception, such as a network error, becomes code -1. If the exception
                // has no message, the fallback text is used.
                Result.failure(
                    ToocleChatException(
                        code = -1,
                        message = e.message ?: "Unknown error"
                    )
                )
            }
        }

    /**
     * Runs on the caller's dispatcher and makes no server call. It clears only local state, in
     * this order: credentials, then unread state, then cached avatars.
     */
    suspend fun logout() {
        tokenManager.logout()
        chatRepository.clearUnread()
        
        // 清除头像缓存
        AvatarCache.clear()
    }

    /**
     * 注册新用户
     *
     * @param login 登录账号
     * @param gid GID
     * @param password 密码
     * @param confirmPassword 确认密码
     * @param language 语言
     * @return Result<RegisterResponse>
     */
    suspend fun register(
        login: String,
        gid: String,
        password: String,
        confirmPassword: String,
        language: String
    ): Result<RegisterResponse> =
        withContext(Dispatchers.IO) {
            try {
                val response = authApi.register(
                    login = login,
                    gid = gid,
                    npasswd = password,
                    cpasswd = confirmPassword,
                    language = language
                )

                if (response.isSuccessful && response.body() != null) {
                    val registerBody = response.body()!!
                    when {
                        // Both a non-blank token and the success flag are required. If either is
                        // missing, the server's code and exp become the failure and nothing is
                        // stored.
                        !registerBody.token.isNullOrBlank() && registerBody.isSuccess -> {
                            // 注册成功，保存凭据
                            tokenManager.saveCredentials(login, registerBody.token!!)
                            // Follows the same sequence as login: store credentials, then reset
                            // unread state.
                            chatRepository.clearUnread()
                            Result.success(registerBody)
                        }

                        else -> {
                            // 注册失败，返回错误信息
                            Result.failure(
                                ToocleChatException(
                                    code = registerBody.code,
                                    message = registerBody.exp
                                )
                            )
                        }
                    }
                } else {
                    Result.failure(
                        ToocleChatException(
                            code = response.code(),
                            message = response.message()
                        )
                    )
                }
            } catch (e: Exception) {
                Result.failure(
                    ToocleChatException(
                        code = -1,
                        message = e.message ?: "Unknown error"
                    )
                )
            }
        }

    /**
     * 重置密码
     *
     * @param login 登录账号
     * @param code 邮箱验证码
     * @param newPassword 新密码
     * @param confirmPassword 确认新密码
     * @return Result<BaseResponse<*>>
     */
    suspend fun resetPassword(
        login: String,
        code: String,
        newPassword: String,
        confirmPassword: String
    ): Result<BaseResponse<*>> =
        withContext(Dispatchers.IO) {
            try {
                val response = authApi.resetPassword(
                    login = login,
                    code = code,
                    npasswd = newPassword,
                    cpasswd = confirmPassword
                )

                if (response.isSuccessful && response.body() != null) {
                    val resetBody = response.body()!!
                    when {
                        // Nothing is stored on success, and the body is returned unchanged. On
                        // failure, code and exp are asserted non-null. A failing body missing
                        // either of them throws, and the catch below turns that into a code -1
                        // failure.
                        resetBody.isSuccess -> {
                            // 密码重置成功
                            Result.success(resetBody)
                        }

                        else -> {
                            // 密码重置失败，返回错误信息
                            Result.failure(
                                ToocleChatException(
                                    code = resetBody.code!!,
                                    message = resetBody.exp!!
                                )
                            )
                        }
                    }
                } else {
                    Result.failure(
                        ToocleChatException(
                            code = response.code(),
                            message = response.message()
                        )
                    )
                }
            } catch (e: Exception) {
                Result.failure(
                    ToocleChatException(
                        code = -1,
                        message = e.message ?: "Unknown error"
                    )
                )
            }
        }

    /**
     * 获取邮箱验证码
     *
     * @param email 邮箱地址
     * @return Result<BaseResponse<*>>
     */
    suspend fun sendVerificationCode(email: String): Result<BaseResponse<*>> =
        withContext(Dispatchers.IO) {
            try {
                val response = authApi.getEmailCode(login = email)

                // Uses the same mapping as resetPassword. A true success flag passes the body
                // through, a false flag reports the body's code and exp, and a non-2xx or empty
                // reply reports the transport status.
                if (response.isSuccessful && response.body() != null) {
                    val codeBody = response.body()!!
                    when {
                        codeBody.isSuccess -> {
                            // 验证码发送成功
                            Result.success(codeBody)
                        }

                        else -> {
                            // 验证码发送失败，返回错误信息
                            Result.failure(
                                ToocleChatException(
                                    code = codeBody.code!!,
                                    message = codeBody.exp!!
                                )
                            )
                        }
                    }
                } else {
                    Result.failure(
                        ToocleChatException(
                            code = response.code(),
                            message = response.message()
                        )
                    )
                }
            } catch (e: Exception) {
                Result.failure(
                    ToocleChatException(
                        code = -1,
                        message = e.message ?: "Unknown error"
                    )
                )
            }
        }
}
