/*
 * Renders two chat attachment views in Compose: a fixed-width file bubble and a full-screen image
 * dialog. The bubble's icon, status line and colours follow the download state that
 * AttachmentStore reports for its key, and that state is read again on every recomposition. Taps
 * are disabled while a download runs. Otherwise a tap clears any recorded failure and calls
 * requestAttachmentPreview, which writes a new preview state back through a callback for
 * AttachmentPreviewHost to show. The viewer keeps its own zoom and pan state for each key and
 * applies it to an image loaded from a request that NetworkUtils builds.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Description
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.ui.theme.colorBubbleOutgoingText
import com.beldalia.tooclechat.ui.theme.colorError
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.ui.theme.colorPrimary
import com.beldalia.tooclechat.ui.theme.colorSecondaryText
import com.beldalia.tooclechat.utils.AttachmentStore
import com.beldalia.tooclechat.utils.NetworkUtils

@Composable
private fun FileBubble(key: String, fileName: String, outgoing: Boolean) {
    val context = LocalContext.current
    // This state drives the spinner, the status text and the error colour, but only Downloading
    // blocks clicks.
    val state = AttachmentStore.stateOf(context, key, fileName)
    // Keyed on key and fileName, so a bubble reused for another attachment starts from a fresh
    // preview state instead of the previous one.
    var previewState by remember(key, fileName) { mutableStateOf(AttachmentPreviewState()) }
    val downloading = state is AttachmentStore.State.Downloading
    val textColor = if (outgoing) colorBubbleOutgoingText else colorOnSurface
    // Progress is shown as a percentage only when it is known. A progress of 0.427 shows as 42%
    // because toInt truncates. Any state other than the three named falls through to the plain
    // download label.
    val statusText = when (state) {
        is AttachmentStore.State.Downloading ->
            stringResource(R.string.attachment_downloading) +
                (state.progress?.let { " ${(it.toFloat() * 100).toInt()}%" } ?: "")
        is AttachmentStore.State.Ready -> stringResource(R.string.attachment_open)
        is AttachmentStore.State.Failed -> stringResource(R.string.attachment_download_failed)
        else -> stringResource(R.string.attachment_download)
    }
    Row(
        modifier = Modifier
            .padding(start = if (outgoing) 24.dp else 0.dp, end = if (outgoing) 0.dp else 28.dp)
            .width(200.dp)
            .clip(RoundedCornerShape(6.dp))
            .clickable(enabled = !downloading) {
                // Any recorded failure for this key is cleared before the request is made.
                // requestAttachmentPreview receives the current preview state and replaces it
                // through the lambda.
                AttachmentStore.clearFailure(key)
                requestAttachmentPreview(context, key, fileName, previewState) { previewState = it }
            }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (downloading)
            CircularProgressIndicator(
                strokeWidth = 2.dp,
                modifier = Modifier.size(24.dp),
                color = if (outgoing) colorBubbleOutgoingText else colorPrimary
            )
        else
            Icon(Icons.Default.Description, null, modifier = Modifier.size(24.dp), tint = textColor)
        Spacer(Modifier.width(8.dp))
        // weight(1f) gives the texts the width left after the icon and spacer, so a long file name
        // is cut with an ellipsis inside the 200dp bubble.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
            Text(fileName, color = textColor, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(statusText,
                color = if (state is AttachmentStore.State.Failed) colorError else colorSecondaryText,
                fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
    // Dismissing replaces the preview state with a fresh default one.
    AttachmentPreviewHost(state = previewState, onDismiss = { previewState = AttachmentPreviewState() })
}

@Composable
private fun FullScreenImageViewer(key: String, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // Scale and offset are remembered per key, so opening a different image starts at 1x with no
    // offset.
    var scale by remember(key) { mutableStateOf(1f) }
    var offset by remember(key) { mutableStateOf(Offset.Zero) }
    // Pinch zoom is limited to 1x..5x; panning is only allowed while zoomed in
    val state = rememberTransformableState { zoom, pan, _ ->
        scale = (scale * zoom).coerceIn(1f, 5f)
        // Once scale is back at 1x the offset snaps to zero and the image recentres. For example,
        // at scale 1.2 a pinch of 0.5 gives 0.6, which is clamped to 1.
        offset = if (scale <= 1f) Offset.Zero else offset + pan
    }
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
    ) {
        Box(Modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.Center) {
            // Remembered by key and context, so zoom-driven recompositions do not rebuild the
            // request.
            val request = remember(key, context) { NetworkUtils.buildImageRequest(context, key) }
            // Zoom and pan are applied through a graphics layer, so they change how the image is
            // drawn without changing the layout.
            AsyncImage(
                model = request,
                contentDescription = stringResource(R.string.attachment_image),
                contentScale = ContentScale.Fit,
                modifier = Modifier.fillMaxSize().graphicsLayer(scaleX = scale, scaleY = scale, translationX = offset.x, translationY = offset.y).transformable(state)
            )
            IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.TopEnd).statusBarsPadding().padding(8.dp)) {
                Icon(Icons.Default.Close, null)
            }
        }
    }
}
