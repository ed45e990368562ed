/*
 * Defines the two fixed palettes and a set of top-level color getters that read from whichever
 * palette AppThemeState currently selects. Each getter evaluates AppThemeState.palette on every
 * access, and that reads the isDark snapshot state. So a composable using any of these names
 * recomposes with the new color after toggle. Nothing is cached, so switching themes costs only
 * the flag flip.
 */
package com.beldalia.tooclechat.ui.theme

import androidx.compose.ui.graphics.Color

/** 以下名称均取当前配色中的颜色 */
val Purple80: Color get() = AppThemeState.palette.primary
/**
 * These older names hold no color of their own; each re-reads the current palette on access, so
 * they switch with the theme.
 */
val PurpleGrey80: Color get() = AppThemeState.palette.primary
val Pink80: Color get() = AppThemeState.palette.primary

/**
 * Purple40 alone returns the palette background rather than primary; every other name in this
 * group returns primary.
 */
val Purple40: Color get() = AppThemeState.palette.background
val PurpleGrey40: Color get() = AppThemeState.palette.primary
val Pink40: Color get() = AppThemeState.palette.primary

/**
 * Built from positional arguments, so each color is bound to an AppPalette parameter only by its
 * place in the list. Inserting, removing or reordering one entry shifts every following color into
 * a different role without any compile error. The leading true is the isDark flag that
 * ToocleChatTheme checks to pick darkColorScheme.
 */
val DarkPalette = AppPalette(
    true,
    Color(0xFF12182A),
    Color(0xFF1C253F),
    Color(0xFF2F3C62),
    Color(0xFF1C253F),
    Color(0xFF303850),
    Color(0x1AFFFFFF),
    Color(0xFF2778FF),
    Color(0xFFA78BFA),
    Color(0xFFA3A3A3),
    Color(0xFFE8E8E8),
    Color(0xFF2778FF),
    Color(0xFF1B5CE0),
    Color(0xFFFFFFFF),
    Color(0xFF1C253F),
    Color(0xFF303850),
    Color(0xFF374151),
    Color(0xFF6D8EC5),
    Color(0xFFE21C1C),
    Color(0x4D000000),
    Color(0x99000000),
    Color(0x99E8E8E8),
    Color(0xFFCDCDCD),
    Color(0xFF2F3C62),
    Color(0xFFB2E7FF),
    Color(0xFF161616),
    Color(0xFF2F3C62),
    Color(0xFF5CB133),
    Color(0xFFF98C2B),
    Color(0xFF161616),
    Color(0xFF2A3040),
    Color(0xFFE8E8E8),
    Color(0xFF1C253F),
    Color(0xFFFFFFFF),
    Color(0xFF69A1FF),
    Color(0xFF79D077),
    Color(0xFF2EB168),
    Color(0xFF474747),
    Color(0xFFFFFFFF),
)

/**
 * Must keep the same argument count and order as DarkPalette so each position means the same role
 * in both themes. The leading false routes ToocleChatTheme to lightColorScheme. Several entries
 * are identical to DarkPalette's at the same position, so those roles look the same in both
 * themes.
 */
val LightPalette = AppPalette(
    false,
    Color(0xFFF5F5F5),
    Color(0xFFFFFFFF),
    Color(0xFFF8F8F8),
    Color(0xFFF8F8F8),
    Color(0xFFE2E2E2),
    Color(0x1A000000),
    Color(0xFF2778FF),
    Color(0xFF7C5CE0),
    Color(0xFFA3A3A3),
    Color(0xFF161616),
    Color(0xFF2778FF),
    Color(0xFF1B5CE0),
    Color(0xFFFFFFFF),
    Color(0xFFFFFFFF),
    Color(0xFFE2E2E2),
    Color(0xFFC7C7C7),
    Color(0xFFA3A3A3),
    Color(0xFFE21C1C),
    Color(0x1A000000),
    Color(0x8C000000),
    Color(0x99161616),
    Color(0xFFCDCDCD),
    Color(0xFFFFFFFF),
    Color(0xFFB2E7FF),
    Color(0xFF161616),
    Color(0xFFE8F8FF),
    Color(0xFF5CB133),
    Color(0xFFF98C2B),
    Color(0xFF161616),
    Color(0xFFA3A3A3),
    Color(0xFFE8E8E8),
    Color(0xFF1C253F),
    Color(0xFFFFFFFF),
    Color(0xFF69A1FF),
    Color(0xFF79D077),
    Color(0xFF2EB168),
    Color(0xFF474747),
    Color(0xFFFFFFFF),
)

/**
 * From here down, each name maps one-to-one to an AppPalette field and is read at call time rather
 * than stored, so the value returned depends on isDark at the moment of access.
 */
val background: Color get() = AppThemeState.palette.background

val colorBackground: Color get() = AppThemeState.palette.background

val colorPrimary: Color get() = AppThemeState.palette.primary

val colorPrimaryDark: Color get() = AppThemeState.palette.primaryDark

val colorAccent: Color get() = AppThemeState.palette.accent

val colorSurface: Color get() = AppThemeState.palette.surface

val colorSecondaryText: Color get() = AppThemeState.palette.secondaryText

val colorBorder: Color get() = AppThemeState.palette.border

val colorPending: Color get() = AppThemeState.palette.pending

val colorError: Color get() = AppThemeState.palette.error

val colorDivider: Color get() = AppThemeState.palette.divider

val colorSurfaceVariant: Color get() = AppThemeState.palette.surfaceVariant

val colorOnSurface: Color get() = AppThemeState.palette.onSurface

val colorOnSurfaceFaint: Color get() = AppThemeState.palette.onSurfaceFaint

val colorOnAccent: Color get() = AppThemeState.palette.onAccent

val ColorAccentAlt: Color get() = AppThemeState.palette.accentAlt

val colorSuccess: Color get() = AppThemeState.palette.success

val colorMenuSurface: Color get() = AppThemeState.palette.menuSurface

val colorMenuContent: Color get() = AppThemeState.palette.menuContent

val colorBubbleIncoming: Color get() = AppThemeState.palette.bubbleIncoming

val colorBubbleOutgoing: Color get() = AppThemeState.palette.bubbleOutgoing

val colorBubbleOutgoingText: Color get() = AppThemeState.palette.bubbleOutgoingText

val colorChip: Color get() = AppThemeState.palette.chip

val colorAvatarPlaceholder: Color get() = AppThemeState.palette.avatarPlaceholder

val colorScrim: Color get() = AppThemeState.palette.scrim

val ColorOverlayDim: Color get() = AppThemeState.palette.overlayDim

val colorOnPending: Color get() = AppThemeState.palette.onPending

val ColorFieldSurface: Color get() = AppThemeState.palette.fieldSurface

val colorButtonSurface: Color get() = AppThemeState.palette.buttonSurface

val colorButtonBorder: Color get() = AppThemeState.palette.buttonBorder

val colorIconSoft: Color get() = AppThemeState.palette.iconSoft

val colorDisabled: Color get() = AppThemeState.palette.disabled

/**
 * Here the getter names differ from the fields they read: colorCreated reads shopCreated and
 * colorCreating reads shopCreating.
 */
val colorCreated: Color get() = AppThemeState.palette.shopCreated

val colorCreating: Color get() = AppThemeState.palette.shopCreating

val colorShopAction: Color get() = AppThemeState.palette.shopAction

val colorQrCanvas: Color get() = AppThemeState.palette.qrCanvas

val colorQrContent: Color get() = AppThemeState.palette.qrContent

val colorQrSurface: Color get() = AppThemeState.palette.qrSurface

val colorActionBarDivider: Color get() = AppThemeState.palette.actionBarDivider
