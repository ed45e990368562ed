/*
 * Provides the login action label for a snackbar's row, drawn in colorOnAccent rather than the
 * primary colour the dialog login label uses.
 */
package com.beldalia.tooclechat.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.ui.theme.colorOnAccent

// helper: trailing login button (SnackBar action slot)
@Composable
internal fun RowScope.snackBarLoginButton() {
    Text(
        text = stringResource(R.string.login),
        color = colorOnAccent,
    )
}
