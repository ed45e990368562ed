/*
 * Holds the app-wide dark or light flag as Compose snapshot state, so composables reading palette
 * recompose whenever toggle flips it.
 */
package com.beldalia.tooclechat.ui.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * 运行时主题状态，默认深色。
 */
object AppThemeState {

    var isDark by mutableStateOf(true)

    val palette: AppPalette
        get() = if (isDark) DarkPalette else LightPalette

    fun toggle(): Boolean {
        isDark = !isDark
        return isDark
    }
}
