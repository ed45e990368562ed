/*
 * Holds the text pieces of a dialog built around the token_error message: a centred, full-width
 * body and a primary-coloured login label for the button row, both resolved from resources at
 * composition. TokenErrorDialog puts them together: dismissing it runs onDismiss, the login button
 * runs onLogin.
 */
package com.beldalia.tooclechat.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.ui.theme.colorPrimary
import com.beldalia.tooclechat.ui.theme.colorSurfaceVariant

// helper: centered token error message text of the dialog
@Composable
private fun tokenErrorText() {
    // Private, so only composables in this file can place this message.
    Text(
        text = stringResource(R.string.token_error),
        modifier = Modifier.fillMaxWidth(),
        color = colorOnSurface,
        textAlign = TextAlign.Center,
    )
}

// helper: trailing primary login button of the dialog
@Composable
internal fun RowScope.loginButton() {
    Text(
        text = stringResource(R.string.login),
        color = colorPrimary,
    )
}

@Composable
fun TokenErrorDialog(onDismiss: () -> Unit, onLogin: () -> Unit) {
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(onClick = onLogin) { loginButton() }
        },
        text = { tokenErrorText() },
        containerColor = colorSurfaceVariant,
        tonalElevation = 8.dp,
    )
}
