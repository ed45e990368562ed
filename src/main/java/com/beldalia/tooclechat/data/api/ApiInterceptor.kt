/*
 * OkHttp interceptor that adds the stored session credentials to outgoing non-GET requests. It
 * reads the server function name from the f query parameter. Requests for listed functions, and
 * requests made while no login is stored, pass through untouched. Otherwise the body is rebuilt as
 * a form that starts with login and token, followed by the caller's other fields.
 */
package com.beldalia.tooclechat.data.api

import com.beldalia.tooclechat.data.local.TokenManager
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response

class ApiInterceptor(
    private val tokenManager: TokenManager
) : Interceptor {

    companion object {
        /**
         * Values of the f query parameter whose requests are sent without session credentials.
         */
        private val SKIP_FUNCTIONS = setOf(
            "check_login",
            "register",
            "language_list",
            "global_index",
            "get_search",
            "get_company",
            "send_assistant",
            "get_code",
            "reset_pwd",
            "set_language"
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val url = original.url

        // GET requests never receive credentials, whatever their function.
        if (original.method == "GET") return chain.proceed(original)

        // 判断是否需要跳过的函数
        // With no f parameter the name is empty, so the request is not skipped.
        val functionName = url.queryParameter("f") ?: ""
        val shouldSkip = functionName in SKIP_FUNCTIONS

        // 同步获取登录凭据
        val sessionLogin = tokenManager.getLoginSync()
        val sessionToken = tokenManager.getTokenSync()

        // A stored token without a login still leaves the request unchanged.
        if (shouldSkip || sessionLogin == null) {
            return chain.proceed(original)
        }

        // 重建 Request Body
        val originalBody = original.body
        // Example: a body content=hi&login=x becomes login=<session login>&token=<session
        // token>&content=hi. If no token is stored, only login is added.
        val newFormBodyBuilder = FormBody.Builder().apply {
            add("login", sessionLogin)
            // 如果有token也加上
            if (sessionToken != null) {
                add("token", sessionToken)
            }
        }

        // 复制原始 Body 中的 FormBody 参数
        if (originalBody is FormBody) {
            // Any body that is not a form, including a missing body, is replaced by a form holding
            // only the credentials.
            for (i in 0 until originalBody.size) {
                val name = originalBody.name(i)
                // Skipping these names keeps the session values from being duplicated or
                // overridden by the caller's.
                if (name != "login" && name != "token") {
                    newFormBodyBuilder.add(name, originalBody.value(i))
                }
            }
        }

        val newRequest = original.newBuilder()
            .method(original.method, newFormBodyBuilder.build())
            .build()

        val response = chain.proceed(newRequest)
        response.code

        return response
    }
}
