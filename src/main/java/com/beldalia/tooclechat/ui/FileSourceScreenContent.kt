/*
 * Supplies fixed composable content for the file source screen: an 18 dp expand icon tinted with
 * the soft icon color and a 14 sp send label, both reading their text from string resources when
 * composed.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.OpenInFull
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.ui.theme.ColorIconSoft

@Composable
private fun fileSourcePreviewIconContent() {
    // The preview string gives screen readers a label, since the icon alone carries no text.
    Icon(
        imageVector = Icons.Filled.OpenInFull,
        contentDescription = stringResource(id = R.string.file_source_preview),
        modifier = Modifier.size(18.dp),
        tint = ColorIconSoft
    )
}

/**
 * The RowScope receiver limits calls to row-shaped slots such as a button's content.
 */
@Composable
private fun RowScope.fileSourceSendButtonContent() {
    Text(
        text = stringResource(id = R.string.send),
        fontSize = 14.sp
    )
}
