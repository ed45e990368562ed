/*
 * Provides the close icon for the cancel action on the avatar crop screen.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.beldalia.tooclechat.AppResources
import com.beldalia.tooclechat.ui.theme.colorOnSurface

@Composable
internal fun cancelIconContent() {
    // Unlike the close icon in the attachment preview, this one passes the localized cancel text
    // as its content description, so accessibility services announce it.
    Icon(Icons.Default.Close, stringResource(AppResources.string.cancel), tint = colorOnSurface)
}
