/*
 * Provides the text pieces of the app-update and about dialogs: full-width centred titles and
 * bodies, plus labels built as RowScope extensions for a dialog's button row. Each resolves its
 * string from resources at composition, so labels follow the current locale. Colours come from the
 * theme: primary for affirmative labels, secondary text for "later" and failure wording. None
 * holds state or attaches click handling.
 */
package com.beldalia.tooclechat.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.ui.theme.colorPrimary
import com.beldalia.tooclechat.ui.theme.colorSecondaryText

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
