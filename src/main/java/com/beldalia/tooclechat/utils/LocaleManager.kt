/*
 * Turns language codes into labels and applies a code to the JVM default Locale and a
 * Configuration.
 */
package com.beldalia.tooclechat.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * 语言切换管理器：负责 locale 选项展示标签与运行时 Configuration 更新。
 */
object LocaleManager {

    fun displayName(languageCode: String): String {
        if (languageCode.isBlank()) return ""
        val locale = Locale(languageCode)
        // The name is written in that language itself; for example, "fr" gives "français".
        val name = locale.getDisplayName(locale)
        // 取不到本地化名称（与 code 相同）时返回空串
        return if (name.equals(languageCode, ignoreCase = true)) "" else name
    }

    /**
     * Changes the process-wide default Locale as a side effect. It builds the new Context from a
     * copy of the current configuration, so only the returned Context shows the new language.
     */
    fun setLocale(context: Context, languageCode: String): Context {
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }

    /**
     * Sets the default Locale and calls setLocale on the configuration object taken from the
     * resources, then applies that configuration to the same resources.
     */
    fun updateResources(context: Context, languageCode: String) {
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val config = context.resources.configuration
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }
}
