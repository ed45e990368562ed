/*
 * Picks the colours and localized label for an AI shop status chip from its integer status code,
 * plus the chip text colour for the dark or light theme.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.beldalia.tooclechat.AppResources
import com.beldalia.tooclechat.ui.theme.AppThemeState
import com.beldalia.tooclechat.ui.theme.colorError
import com.beldalia.tooclechat.ui.theme.colorOnAccent
import com.beldalia.tooclechat.ui.theme.colorPending
import com.beldalia.tooclechat.ui.theme.colorSecondaryText
import com.beldalia.tooclechat.ui.theme.colorSuccess

/** 深色主題用 colorOnAccent，否則用 colorSecondaryText。 */
@Composable
fun aiShopOnChipText(): Color = if (AppThemeState.isDark) colorOnAccent else colorSecondaryText

/** 1=通過、2=駁回、其他=待審 → 狀態背景色。 */
@Composable
fun aiShopStatusBackground(s: Int): Color = when (s) { 1 -> colorSuccess; 2 -> colorError; else -> colorPending }

/** 狀態晶片文字色，固定為 colorOnAccent。 */
@Composable
fun aiShopStatusContentColor(s: Int): Color = colorOnAccent

/**
 * Uses the same mapping as aiShopStatusBackground: 1 is approved, 2 is rejected, and any other
 * value, such as 0 or a negative code, falls back to pending.
 */
@Composable
fun aiShopStatusText(s: Int): String = stringResource(
    when (s) {
        // The resource id is chosen first, then stringResource resolves it once for the current
        // locale.
        1 -> AppResources.string.ai_shop_status_approved; 2 -> AppResources.string.ai_shop_status_rejected; else -> AppResources.string.ai_shop_status_pending
    }
)
