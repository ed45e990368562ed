/*
 * Supplies a confirm text label that can only be called inside a Row and is drawn in the default
 * text colour.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.beldalia.tooclechat.R

@Composable
fun RowScope.renderConfirmLabel() {
    Text(stringResource(R.string.confirm))
}
