/*
 * Wraps content in MaterialTheme with a color scheme built from the current AppPalette and the
 * shared Typography. Reading AppThemeState.palette reads the isDark state, so a toggle recomposes
 * ToocleChatTheme. That rebuilds the scheme and passes it down to every Material component below.
 */
package com.beldalia.tooclechat.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun ToocleChatTheme(
    content: @Composable () -> Unit
) {
    // This read subscribes the theme to isDark, so flipping the flag reruns this function.
    val palette = AppThemeState.palette
    // Keyed on the palette object, and only two palette instances exist, so the scheme is rebuilt
    // only when the theme actually switches rather than on every recomposition.
    val colorScheme = remember(palette) {
        if (palette.isDark) {
            // Both branches map the palette fields the same way. The builder choice still matters
            // because darkColorScheme and lightColorScheme fill every role not listed here with
            // their own dark or light defaults.
            darkColorScheme(
                primary = palette.primary,
                onPrimary = palette.onAccent,
                primaryContainer = palette.surfaceVariant,
                onPrimaryContainer = palette.onSurface,
                secondary = palette.accent,
                onSecondary = palette.onAccent,
                tertiary = palette.accent,
                onTertiary = palette.onAccent,
                background = palette.background,
                onBackground = palette.onSurface,
                surface = palette.surface,
                onSurface = palette.onSurface,
                surfaceVariant = palette.surfaceVariant,
                onSurfaceVariant = palette.secondaryText,
                error = palette.error,
                onError = palette.onAccent,
                outline = palette.border,
                outlineVariant = palette.divider,
                surfaceContainer = palette.surface,
                surfaceContainerHigh = palette.surfaceVariant,
            )
        } else {
            lightColorScheme(
                primary = palette.primary,
                onPrimary = palette.onAccent,
                primaryContainer = palette.surfaceVariant,
                onPrimaryContainer = palette.onSurface,
                secondary = palette.accent,
                onSecondary = palette.onAccent,
                tertiary = palette.accent,
                onTertiary = palette.onAccent,
                background = palette.background,
                onBackground = palette.onSurface,
                surface = palette.surface,
                onSurface = palette.onSurface,
                surfaceVariant = palette.surfaceVariant,
                onSurfaceVariant = palette.secondaryText,
                error = palette.error,
                onError = palette.onAccent,
                outline = palette.border,
                outlineVariant = palette.divider,
                surfaceContainer = palette.surface,
                surfaceContainerHigh = palette.surfaceVariant,
            )
        }
    }
    // Material components read colors from this scheme, while code calling the top-level color
    // getters reads the palette directly. Both stay in step because they derive from the same
    // isDark value.
    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content
    )
}
