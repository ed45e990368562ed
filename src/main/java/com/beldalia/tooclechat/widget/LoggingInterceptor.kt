/*
 * Passes every request down the OkHttp chain unchanged and returns its response as is.
 */
package com.beldalia.tooclechat.widget

import okhttp3.Interceptor
import okhttp3.Response

class LoggingInterceptor : Interceptor {

    companion object {
        private val QUIET_FUNCTIONS = setOf("get_new", "get_new_app")

        /** 调试覆盖：该系统属性非空白时 [isQuietLogForced] 返回 true */
        const val PROP_LOG_UNREAD = "debug.tchat.log_unread"

        /**
         * False when the property is unset, empty or only whitespace.
         */
        fun isQuietLogForced(): Boolean =
            System.getProperty(PROP_LOG_UNREAD)?.isNotBlank() == true
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
