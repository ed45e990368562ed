/*
 * Saves the picked card template index asynchronously through the shared TokenManager instance.
 */
package com.beldalia.tooclechat.ui

import com.beldalia.tooclechat.data.local.TokenManager

/** 静默存卡片风格 */
internal suspend fun saveCardTemplate(picked: Int) {
    TokenManager.instance.setAsync(TokenManager.cardTemplate, picked)
}
