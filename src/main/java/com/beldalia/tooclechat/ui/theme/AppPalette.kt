/*
 * One theme's colours: the isDark flag that ToocleChatTheme checks, then one Color per role. Color.kt
 * builds DarkPalette and LightPalette from positional arguments, so the order of the fields here is
 * the order of the colours in those two lists.
 */
package com.beldalia.tooclechat.ui.theme

import androidx.compose.ui.graphics.Color

data class AppPalette(
    val isDark: Boolean,
    val background: Color,
    val surface: Color,
    val surfaceVariant: Color,
    val fieldSurface: Color,
    val border: Color,
    val divider: Color,
    val primary: Color,
    val accentAlt: Color,
    val secondaryText: Color,
    val onSurface: Color,
    val accent: Color,
    val primaryDark: Color,
    val onAccent: Color,
    val buttonSurface: Color,
    val buttonBorder: Color,
    val disabled: Color,
    val iconSoft: Color,
    val error: Color,
    val scrim: Color,
    val overlayDim: Color,
    val onSurfaceFaint: Color,
    val avatarPlaceholder: Color,
    val bubbleIncoming: Color,
    val bubbleOutgoing: Color,
    val bubbleOutgoingText: Color,
    val chip: Color,
    val success: Color,
    val pending: Color,
    val onPending: Color,
    val actionBarDivider: Color,
    val qrSurface: Color,
    val qrContent: Color,
    val qrCanvas: Color,
    val shopCreating: Color,
    val shopCreated: Color,
    val shopAction: Color,
    val menuSurface: Color,
    val menuContent: Color,
)
