/*
 * Supplies the small composable pieces of a friend-detail screen: three action rows for editing
 * remarks, sending a message and deleting a friend, yes/no labels, a delete confirmation message
 * and a loading spinner. The three action rows share one layout: a 30 dp accent-tinted icon, a 12
 * dp gap and a 16 sp medium-weight accent label. Changing one row usually means changing all three
 * so they stay aligned. The functions declared on RowScope can only be called inside a Row's
 * content lambda. Text comes from string resources and colours from the app theme, so nothing here
 * holds state.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.ui.theme.colorAccent
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.ui.theme.colorPrimary
import com.beldalia.tooclechat.ui.theme.colorSecondaryText
import com.beldalia.tooclechat.widget.LoadingIndicator

@Composable
fun RowScope.editRemarksButton() {
    // The inner Row fills the caller's row width and starts at the left. With the 30 dp icon and
    // the 12 dp spacer, the label always begins 42 dp in, lining up with the other action rows.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The accent tint replaces the drawable's own colours, so the icon matches the label
        // whatever colours the vector file uses.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_edit),
            contentDescription = "Edit Remarks",
            modifier = Modifier.size(30.dp),
            tint = colorAccent
        )

        Spacer(modifier = Modifier.width(12.dp))

        Text(
            text = stringResource(R.string.edit_remarks),
            color = colorAccent,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

@Composable
fun loadingIndicator() {
    // Takes no arguments and forwards to the shared widget, so it shows that widget's default
    // appearance.
    LoadingIndicator()
}

@Composable
fun RowScope.noButton() {
    Text(
        text = stringResource(R.string.no),
        color = colorSecondaryText
    )
}

/**
 * The primary colour sets this label apart from the secondary-text colour used by noButton.
 */
@Composable
fun RowScope.yesButton() {
    Text(
        text = stringResource(R.string.yes),
        color = colorPrimary
    )
}

@Composable
fun RowScope.deleteFriendButton() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_delete_friend),
            contentDescription = "Delete Friend",
            modifier = Modifier.size(30.dp),
            tint = colorAccent
        )

        Spacer(modifier = Modifier.width(12.dp))

        Text(
            text = stringResource(R.string.delete_friend),
            color = colorAccent,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

@Composable
fun deleteFriendConfirmText() {
    // fillMaxWidth lets the centre alignment take effect: without it the Text is only as wide as
    // its content, and TextAlign.Center has no room to move it.
    Text(
        text = stringResource(R.string.delete_friend_confirm),
        modifier = Modifier.fillMaxWidth(),
        color = colorOnSurface,
        textAlign = TextAlign.Center
    )
}

@Composable
fun RowScope.sendMessageButton() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_chat),
            contentDescription = "Send Message",
            modifier = Modifier.size(30.dp),
            tint = colorAccent
        )

        Spacer(modifier = Modifier.width(12.dp))

        Text(
            text = stringResource(R.string.send_message),
            color = colorAccent,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
