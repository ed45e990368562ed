/*
 * Holds the push SDK's app key and secret for ToocleChatApplication. init reads them from the
 * application's manifest meta-data (com.alibaba.app.appkey, com.alibaba.app.appsecret); where they
 * are absent both stay empty, and the Application then initialises the push SDK from its context.
 */
package com.beldalia.tooclechat

import android.content.Context
import android.content.pm.PackageManager

object Config {

    var APP_KEY: String = ""
        private set

    var APP_SECRET: String = ""
        private set

    fun init(context: Context) {
        val metaData = runCatching {
            context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        }.getOrNull()
        APP_KEY = metaData?.getString("com.alibaba.app.appkey").orEmpty()
        APP_SECRET = metaData?.getString("com.alibaba.app.appsecret").orEmpty()
    }
}
