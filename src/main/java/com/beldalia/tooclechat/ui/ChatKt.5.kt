/*
 * Shows a chat image attachment as a rounded bubble whose size follows the loaded image's
 * proportions, and a login confirmation dialog. The image request comes from NetworkUtils and is
 * loaded by SubcomposeAsyncImage. On success, EqualRatioImage reports the decoded width and
 * height. These are stored in state, and recomposition then resizes the bubble. Tapping the bubble
 * stores its path, which composes a full-screen viewer until that viewer's dismiss callback clears
 * it.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.SubcomposeAsyncImage
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.utils.NetworkUtils

/**
 * Bubble width for portrait, square or not-yet-measured images.
 */
private val IMAGE_BUBBLE_MAX_WIDTH = 100.dp
/**
 * Wider bubble used only when width exceeds height.
 */
private val IMAGE_BUBBLE_LANDSCAPE_WIDTH = 160.dp

@Composable
private fun ImageBubble(path: String, isIncoming: Boolean) {
    val context = LocalContext.current
    // Path shown in the full-screen viewer, null while the viewer is closed
    var imageBubbleText by remember(path) { mutableStateOf<String?>(null) }
    // A value of 0 means the size is not known yet. Both values reset when the path changes.
    var imageBubbleWidth by remember(path) { mutableIntStateOf(0) }
    var imageBubbleHeight by remember(path) { mutableIntStateOf(0) }
    // Example: 1000×4000 gives 0.25. A 100×2000 image gives 0.05, which is raised to 0.125, so a
    // 100 dp bubble is at most 800 dp tall.
    val imageAspectRatio = if (imageBubbleWidth > 0 && imageBubbleHeight > 0) {
        (imageBubbleWidth.toFloat() / imageBubbleHeight.toFloat()).coerceAtLeast(0.125f)
    } else {
        null
    }
    // Example: 1600×900 gives about 1.78, so the bubble is 160 dp wide and about 90 dp tall. A
    // square image (1.0) stays at 100 dp.
    val imageBubbleWidthDp = if (imageAspectRatio != null && imageAspectRatio > 1f) {
        IMAGE_BUBBLE_LANDSCAPE_WIDTH
    } else {
        IMAGE_BUBBLE_MAX_WIDTH
    }
    // Keyed on path and context, so size-driven recompositions reuse the same request instead of
    // rebuilding it.
    val imageRequest = remember(path, context) {
        NetworkUtils.buildImageRequest(context, path)
    }
    // Until a size is known, the bubble is a square of the chosen width. Incoming bubbles are
    // inset from the start and outgoing ones from the end.
    SubcomposeAsyncImage(
        model = imageRequest,
        contentDescription = stringResource(R.string.attachment_image),
        modifier = Modifier
            .padding(
                start = if (isIncoming) 24.dp else 0.dp,
                end = if (!isIncoming) 28.dp else 0.dp
            )
            .width(imageBubbleWidthDp)
            .then(if (imageAspectRatio == null) Modifier.height(imageBubbleWidthDp) else Modifier.aspectRatio(imageAspectRatio))
            .clip(RoundedCornerShape(6.dp))
            .clickable { imageBubbleText = path },
        contentScale = ContentScale.Fit,
        loading = { Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() } },
        error = { Text(stringResource(R.string.image_load_failed), style = UiStyles.statusTextStyle()) },
        success = {
            EqualRatioImage(painter) { newWidth, newHeight ->
                // Store the decoded size so the bubble can adopt the image's aspect ratio
                if (newWidth != imageBubbleWidth || newHeight != imageBubbleHeight) {
                    // Only a changed size is written, so repeated success callbacks for the same
                    // image leave state untouched.
                    imageBubbleWidth = newWidth
                    imageBubbleHeight = newHeight
                }
            }
        }
    )

    imageBubbleText?.let { p ->
        FullScreenImageViewer(
            p,
            { imageBubbleText = null }
        )
    }
}

/**
 * The dialog ignores outside taps, so it closes only when the caller reacts to Cancel (onDismiss)
 * or OK (onLoginClick) by no longer composing it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onLoginClick: () -> Unit
) {
    Box(modifier = modifier) {
        BasicAlertDialog(
            // Tapping outside does not close the dialog
            onDismissRequest = {},
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
        ) {
            Surface(shape = MaterialTheme.shapes.large) {
                Row {
                    // Button labels use the platform's built-in cancel and ok strings.
                    TextButton(onClick = onDismiss) {
                        Text(stringResource(android.R.string.cancel))
                    }
                    TextButton(onClick = onLoginClick) {
                        Text(stringResource(android.R.string.ok))
                    }
                }
            }
        }
    }
}
