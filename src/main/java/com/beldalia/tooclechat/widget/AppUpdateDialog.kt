/*
 * Builds three modal dialogs for the app's update check: one offering a newer version, one
 * confirming the installed version is current, and one reporting that the check failed. Each wraps
 * a Material 3 AlertDialog with the same container color and 8 dp tonal elevation. None keeps its
 * own visibility state, so the caller decides when a dialog is shown and must stop composing it
 * from the button callbacks, the only way these dialogs close.
 */
package com.beldalia.tooclechat.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.ui.theme.colorSecondaryText
import com.beldalia.tooclechat.ui.theme.colorSurfaceVariant

/** 应用更新对话框 */
@Composable
fun AppUpdateDialog(
    newVersion: String,
    onUpdate: () -> Unit,
    onDismiss: () -> Unit,
) {
    // onDismissRequest is empty, so back presses and taps outside are ignored; the dialog stays
    // until onUpdate or onDismiss leads the caller to remove it.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            TextButton(onClick = onUpdate) {
                updateNowButton()
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                updateLaterButton()
            }
        },
        title = { updateDialogTitle() },
        text = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // newVersion fills the format argument of the message string, e.g. "1.0.6" in the
                // preview. fillMaxWidth with TextAlign.Center centers the text even though the
                // Column aligns children to the start.
                Text(
                    text = stringResource(R.string.update_dialog_message, newVersion),
                    color = colorOnSurface,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth(),
                )
                // The 8 dp top padding separates the hint from the version message above it.
                Text(
                    text = stringResource(R.string.update_dialog_hint),
                    color = colorSecondaryText,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                )
            }
        },
        containerColor = colorSurfaceVariant,
        tonalElevation = 8.dp,
    )
}

/**
 * Renders the update dialog with a sample version and no-op callbacks, so its buttons do nothing
 * in the preview.
 */
@Composable
@Preview
fun AppUpdateDialogPreview() {
    AppUpdateDialog(
        newVersion = "1.0.6",
        onUpdate = {},
        onDismiss = {}
    )
}

/** 已是最新对话框 */
@Composable
fun AppLatestVersionDialog(
    currentVersion: String,
    onConfirm: () -> Unit,
) {
    // Uses the same non-dismissable setup as the update dialog, so only onConfirm can lead to
    // closing it.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            TextButton(onClick = onConfirm) {
                aboutIsLatestOkFooterButton()
            }
        },
        title = {
            aboutIsLatestText()
        },
        text = {
            Text(
                text = stringResource(R.string.about_is_latest_message, currentVersion),
                color = colorSecondaryText,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
            )
        },
        containerColor = colorSurfaceVariant,
        tonalElevation = 8.dp,
    )
}

/**
 * Shows the up-to-date dialog with a sample current version of "1.0.7".
 */
@Composable
@Preview
fun AppLatestVersionDialogPreview() {
    AppLatestVersionDialog(
        currentVersion = "1.0.7",
        onConfirm = {}
    )
}

/** 检查更新失败对话框 */
@Composable
fun AppCheckFailedDialog(
    onConfirm: () -> Unit,
) {
    // Takes no version argument: title and body come from shared composables, and only onConfirm
    // can lead to closing it.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            TextButton(onClick = onConfirm) {
                aboutIsLatestOkButton()
            }
        },
        title = {
            aboutCheckFailedText()
        },
        text = {
            aboutCheckUpdateText()
        },
        containerColor = colorSurfaceVariant,
        tonalElevation = 8.dp,
    )
}

@Composable
@Preview
fun AppCheckFailedDialogPreview() {
    AppCheckFailedDialog(
        onConfirm = {}
    )
}
