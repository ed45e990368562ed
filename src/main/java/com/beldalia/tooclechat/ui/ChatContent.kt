/*
 * Supplies private composable slot contents for chat UI: a centered cancel label, two boxes that
 * fill their parent with the surface-variant color, and a white close icon. The two box builders
 * are extensions on SubcomposeAsyncImageScope, so they can only be called where that receiver is
 * in scope.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.ui.theme.colorSurfaceVariant
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope

@Composable
private fun RowScope.cancelButtonContent() {
    val text = stringResource(id = R.string.cancel)
    // Filling the width and centering the text places the label in the middle of the whole row
    // rather than at its start.
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = colorOnSurface,
        textAlign = TextAlign.Center
    )
}

// Placeholder box drawn by SubcomposeAsyncImage while loading
@Composable
private fun SubcomposeAsyncImageScope.subcomposeImageLoadingContent(state: AsyncImagePainter.State.Loading) {
    Box(
        Modifier
            .fillMaxSize()
            .background(colorSurfaceVariant)
    )
}

@Composable
private fun SubcomposeAsyncImageScope.subcomposeImageFallbackContent(state: AsyncImagePainter.State.Error) {
    // Draws the same box as the loading placeholder, so a fallback looks identical to a
    // still-loading image.
    Box(
        Modifier
            .fillMaxSize()
            .background(colorSurfaceVariant)
    )
}

@Composable
private fun closeIconContent() {
    // A fixed white tint is used instead of a theme color.
    Icon(Icons.Default.Close, null, tint = Color.White)
}
