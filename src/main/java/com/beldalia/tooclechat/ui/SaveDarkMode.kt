/*
 * Stores the dark-mode choice under TokenManager.darkMode through the shared TokenManager
 * instance.
 */
package com.beldalia.tooclechat.ui

import com.beldalia.tooclechat.data.local.TokenManager

internal suspend fun saveDarkMode(dark: Boolean) {
    TokenManager.getInstance().setAsync(TokenManager.darkMode, dark)
}
