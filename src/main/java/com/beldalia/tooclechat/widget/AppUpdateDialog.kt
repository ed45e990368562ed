/*
 * Builds three modal dialogs for the app's update check: one offering a newer version, one
 * confirming the installed version is current, and one reporting that the check failed. Each wraps
 * a Material 3 AlertDialog with the same container color and 8 dp tonal elevation. None keeps its
 * own visibility state, so the caller decides when a dialog is shown and must stop composing it
 * from the button callbacks, the only way these dialogs close.
 *
 * Provides the text pieces of the app-update and about dialogs: full-width centred titles and
 * bodies, plus labels built as RowScope extensions for a dialog's button row. Each resolves its
 * string from resources at composition, so labels follow the current locale. Colours come from the
 * theme: primary for affirmative labels, secondary text for "later" and failure wording. None
 * holds state or attaches click handling.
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
import androidx.compose.foundation.layout.RowScope
import com.beldalia.tooclechat.ui.theme.colorPrimary

/** 应用更新对话框 */
@Composable
fun AppUpdateDialog(
    version: String,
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
                // version fills the format argument of the message string, e.g. "1.0.6" in the
                // preview. fillMaxWidth with TextAlign.Center centers the text even though the
                // Column aligns children to the start.
                Text(
                    text = stringResource(R.string.update_dialog_message, version),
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
        version = "1.0.6",
        onUpdate = {},
        onDismiss = {}
    )
}

/** 已是最新对话框 */
@Composable
fun AppLatestVersionDialog(
    version: String,
    onDismiss: () -> Unit,
) {
    // Uses the same non-dismissable setup as the update dialog, so only onDismiss can lead to
    // closing it.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            TextButton(onClick = onDismiss) {
                aboutIsLatestOkFooterButton()
            }
        },
        title = {
            aboutIsLatestText()
        },
        text = {
            Text(
                text = stringResource(R.string.about_is_latest_message, version),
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
        version = "1.0.7",
        onDismiss = {}
    )
}

/** 检查更新失败对话框 */
@Composable
fun AppCheckFailedDialog(
    onDismiss: () -> Unit,
) {
    // Takes no version argument: title and body come from shared composables, and only onDismiss
    // can lead to closing it.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            TextButton(onClick = onDismiss) {
                aboutIsLatestOkButton()
            }
        },
        title = {
            aboutCheckUpdateText()
        },
        text = {
            aboutCheckFailedText()
        },
        containerColor = colorSurfaceVariant,
        tonalElevation = 8.dp,
    )
}

@Composable
@Preview
fun AppCheckFailedDialogPreview() {
    AppCheckFailedDialog(
        onDismiss = {}
    )
}

// helper: trailing primary "update now" button for the update dialog
@Composable
internal fun RowScope.updateNowButton() {
    // As a RowScope extension this can only be called inside a Row, such as a dialog footer; it
    // adds no weight or padding, so spacing is left to the caller.
    Text(
        text = stringResource(R.string.update_now),
        color = colorPrimary,
    )
}

// helper: centered "is latest" text for the is-latest dialog
@Composable
internal fun aboutIsLatestText() {
    // fillMaxWidth is what makes TextAlign.Center visible: without it the Text measures only to
    // its content, and the alignment has no room to act.
    Text(
        text = stringResource(R.string.about_is_latest),
        modifier = Modifier.fillMaxWidth(),
        color = colorOnSurface,
        textAlign = TextAlign.Center,
    )
}

// helper: trailing secondary "later" button for the update dialog
@Composable
internal fun RowScope.updateLaterButton() {
    Text(
        text = stringResource(R.string.update_later),
        color = colorSecondaryText,
    )
}

// helper: trailing primary button (is-latest dialog footer)
@Composable
internal fun RowScope.aboutIsLatestOkButton() {
    Text(
        text = stringResource(R.string.about_is_latest_ok),
        color = colorPrimary,
    )
}

// helper: centered text (check-failed dialog body)
@Composable
internal fun aboutCheckFailedText() {
    // Uses the secondary text colour, while the title and latest-version texts use colorOnSurface.
    Text(
        text = stringResource(R.string.about_check_failed),
        modifier = Modifier.fillMaxWidth(),
        color = colorSecondaryText,
        textAlign = TextAlign.Center,
    )
}

// helper: centered title text (update dialog title)
@Composable
internal fun updateDialogTitle() {
    Text(
        text = stringResource(R.string.update_dialog_title),
        modifier = Modifier.fillMaxWidth(),
        color = colorOnSurface,
        textAlign = TextAlign.Center,
    )
}

// helper: trailing primary button (check-failed dialog footer) - OK
@Composable
internal fun RowScope.aboutIsLatestOkFooterButton() {
    // Renders the same string and colour as aboutIsLatestOkButton.
    Text(
        text = stringResource(R.string.about_is_latest_ok),
        color = colorPrimary,
    )
}

// helper: centered title text (check-failed dialog title)
@Composable
internal fun aboutCheckUpdateText() {
    Text(
        text = stringResource(R.string.about_check_update),
        modifier = Modifier.fillMaxWidth(),
        color = colorOnSurface,
        textAlign = TextAlign.Center,
    )
}
