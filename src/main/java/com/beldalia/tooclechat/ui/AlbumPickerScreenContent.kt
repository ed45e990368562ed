/*
 * Supplies the localized send label for content inside a row on the album picker screen.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.beldalia.tooclechat.AppResources

@Composable

internal fun RowScope.sendButtonText() {
    Text(stringResource(AppResources.string.send), fontSize = 14.sp)
}
