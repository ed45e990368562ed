/*
 * Composable pieces for the attachment preview: two labels that show the same open-other string in
 * the on-accent color and differ only in size, and a decorative close icon tinted for the surface.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.beldalia.tooclechat.AppResources
import com.beldalia.tooclechat.ui.theme.colorOnAccent
import com.beldalia.tooclechat.ui.theme.colorOnSurface

@Composable
internal fun RowScope.openOtherButtonText() {
    Text(stringResource(AppResources.string.attachment_open_other), color = colorOnAccent, fontSize = 15.sp)
}

@Composable
private fun closeIconContent() {
    Icon(Icons.Default.Close, null, tint = colorOnSurface)
}

/**
 * Identical to openOtherButtonText except that it uses 14sp instead of 15sp; both need an
 * accent-colored background behind them for the on-accent text to read.
 */
@Composable
internal fun RowScope.openOtherLabel() {
    Text(
        text = stringResource(AppResources.string.attachment_open_other),
        color = colorOnAccent,
        fontSize = 14.sp,
    )
}
