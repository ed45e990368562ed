/*
 * Supplies fixed composable content for the file picker: a 14 sp folder-choice label, an 18 dp
 * expand icon and a 14 sp send label. Each reads its text from string resources when composed, and
 * none takes parameters or holds state.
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
import com.beldalia.tooclechat.ui.theme.ColorOnSurfaceFaint

/**
 * The RowScope receiver means this can only be called inside a row-shaped slot, such as a button's
 * content lambda.
 */
@Composable
internal fun RowScope.chooseFolderContent() {
    Text(
        text = stringResource(id = R.string.choose_folder),
        fontSize = 14.sp
    )
}

@Composable
internal fun previewIconContent() {
    // The resource string becomes the icon's accessibility label, and the tint comes from the
    // theme's faint surface color.
    Icon(
        imageVector = Icons.Filled.OpenInFull,
        contentDescription = stringResource(id = R.string.file_source_preview),
        modifier = Modifier.size(18.dp),
        tint = ColorOnSurfaceFaint
    )
}

@Composable
internal fun RowScope.sendButtonContent() {
    Text(
        text = stringResource(id = R.string.send),
        fontSize = 14.sp
    )
}
