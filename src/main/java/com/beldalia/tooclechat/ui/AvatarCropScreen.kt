/*
 * Loads an image from a URI, lets the user zoom and pan it under a fixed centred square, and
 * produces a 620×620 bitmap of whatever lies inside that square. The composable decodes the image
 * off the main thread into Compose state and derives a cover scale from the preview size. Gesture
 * handling updates a zoom factor and a pan offset that the Canvas reads to draw the image and the
 * dimmed mask. On confirm, the same scale and offset go to cropSquare, which maps the on-screen
 * square back to source pixels. clampPan keeps the offset within the range where the square stays
 * covered by the image, so the crop rectangle should always fit inside the source.
 */
package com.beldalia.tooclechat.ui

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.size.Dimension
import coil3.toBitmap
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.ui.theme.Background
import com.beldalia.tooclechat.ui.theme.ColorOnSurface
import com.beldalia.tooclechat.ui.theme.ColorOverlayDim
import com.beldalia.tooclechat.ui.theme.ColorPrimary
import com.beldalia.tooclechat.ui.theme.ColorSecondaryText
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Upper bound for the decoded source image edge (px)
private const val SRC_MAX_DIM = 2048

// Output square edge length (px)
private const val OUT_SIZE = 620

// Maximum zoom factor
private const val MAX_ZOOM = 8f

/**
 * Full-screen square cropper: preview the image with a fixed square overlay and zoom/pan.
 * Confirms and returns a 620×620 bitmap of the region inside the square.
 */
@Composable
fun AvatarCropScreen(
    sourceUri: Uri,
    onCancel: () -> Unit,
    onCropped: (Bitmap) -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // State keyed on sourceUri is recreated when a different image is passed, so zoom, pan and
    // load status start fresh for each image.
    val bitmap = remember(sourceUri) { mutableStateOf<Bitmap?>(null) }
    val busy = remember(sourceUri) { mutableStateOf(false) }
    val loadFailed = remember(sourceUri) { mutableStateOf(false) }
    // Preview container size
    val viewport = remember { mutableStateOf(Size.Zero) }
    // User zoom factor on top of minimum fit / pan offset (px)
    val scale = remember(sourceUri) { mutableFloatStateOf(1f) }
    // Offset is measured from the centred position: zero means the image centre sits at the
    // viewport centre.
    val offset = remember(sourceUri) { mutableStateOf(Offset.Zero) }

    // Runs again whenever sourceUri changes; the spinner shows from here until the decode
    // finishes.
    LaunchedEffect(sourceUri) {
        busy.value = true
        loadFailed.value = false
        // The result is assigned after the IO work completes, so the bitmap state is only ever
        // null or a fully decoded bitmap.
        bitmap.value = withContext(Dispatchers.IO) {
            try {
                // Decode with an upper size bound into a software bitmap
                val req = ImageRequest.Builder(context.applicationContext)
                    .data(sourceUri)
                    .size(Dimension(SRC_MAX_DIM), Dimension(SRC_MAX_DIM))
                    .allowHardware(false)
                    .build()
                // Anything other than a SuccessResult maps to null, which is treated the same as a
                // thrown error.
                val result = SingletonImageLoader.get(context).execute(req)
                (result as? SuccessResult)?.image?.toBitmap()
            } catch (_: Throwable) {
                // Any failure, including decode errors, becomes null so the screen shows the
                // load-failed message instead of crashing.
                null
            }
        }
        loadFailed.value = bitmap.value == null
        busy.value = false
    }

    val bmp = bitmap.value
    // The crop square's edge is the shorter side of the preview area.
    val square = minOf(viewport.value.width, viewport.value.height)
    // base is the smallest scale at which the image covers the whole square: taking the larger
    // ratio makes the shorter image side fill the square. Example: square 1080 and a 2048×1536
    // image give max(0.527, 0.703) = 0.703, drawing the image at about 1440×1080.
    val base = if (bmp != null && square > 0f)
        maxOf(square / bmp.width, square / bmp.height) else 1f
    // eff is the on-screen pixels per source pixel, shared by drawing, pan clamping and cropping.
    val eff = scale.floatValue * base

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Toolbar: cancel / title / confirm
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .height(56.dp)
                .zIndex(1f),
            contentAlignment = Alignment.Center
        ) {
            IconButton(
                onClick = onCancel,
                modifier = Modifier.align(Alignment.CenterStart)
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = stringResource(R.string.cancel),
                    tint = ColorOnSurface
                )
            }
            Text(
                text = stringResource(R.string.crop_title),
                style = MaterialTheme.typography.titleMedium,
                color = ColorOnSurface
            )
            IconButton(
                onClick = {
                    val src = bitmap.value
                    if (src != null && viewport.value.width > 0f && square > 0f) {
                        // busy disables the confirm button and swaps the preview for a spinner, so
                        // a second tap cannot start another crop.
                        busy.value = true
                        scope.launch {
                            val cropped = withContext(Dispatchers.Default) {
                                // Values are captured at tap time, so the crop matches the frame
                                // that was on screen when confirm was pressed.
                                cropSquare(src, viewport.value, square, eff, offset.value)
                            }
                            busy.value = false
                            // A null crop only clears busy, leaving the user on the screen to
                            // retry.
                            if (cropped != null) onCropped(cropped)
                        }
                    }
                },
                enabled = bmp != null && !busy.value,
                modifier = Modifier.align(Alignment.CenterEnd)
            ) {
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = stringResource(R.string.confirm),
                    tint = if (bmp != null && !busy.value) ColorPrimary else ColorSecondaryText
                )
            }
        }

        // Preview: gestures and Canvas drawing clipped to the container
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .clipToBounds()
                .onSizeChanged { sz ->
                    viewport.value = Size(sz.width.toFloat(), sz.height.toFloat())
                }
                .pointerInput(bmp, viewport.value) {
                    // No gesture detector is installed until a bitmap exists; the pointerInput
                    // keys restart this block once it loads or the viewport changes.
                    if (bmp == null) return@pointerInput
                    // Each event multiplies the current zoom and adds the pan delta before
                    // clamping.
                    detectTransformGestures(panZoomLock = false) { _, pan, zoom, _ ->
                        val newScale = (scale.floatValue * zoom)
                            .coerceIn(1f, MAX_ZOOM)
                        // The lower zoom bound of 1 keeps the image at least at cover size, so the
                        // square never shows empty space.
                        val newOffset = offset.value + pan
                        scale.floatValue = newScale
                        // Pan is clamped against the new scale, so zooming out pulls the image
                        // back to keep the square covered.
                        offset.value = clampPan(
                            newOffset,
                            viewport.value,
                            bmp.width.toFloat(),
                            bmp.height.toFloat(),
                            base * newScale
                        )
                    }
                },
            contentAlignment = Alignment.TopStart
        ) {
            when {
                // busy is checked first so a running crop also hides the preview; a null bitmap
                // without a failure means decoding is still in progress.
                busy.value || (bmp == null && !loadFailed.value) -> {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(40.dp),
                        color = ColorPrimary
                    )
                }
                loadFailed.value -> {
                    Text(
                        text = stringResource(R.string.image_load_failed),
                        color = ColorSecondaryText,
                        style = MaterialTheme.typography.bodyMedium,
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
                bmp != null -> {
                    // The ImageBitmap wrapper is remembered per bitmap so it is not rebuilt on
                    // every recomposition during gestures.
                    val img = remember(bmp) { bmp.asImageBitmap() }
                    Canvas(modifier = Modifier.fillMaxSize()) {
                        val vw = size.width
                        val vh = size.height
                        val sq = minOf(vw, vh)
                        val drawW = img.width * eff
                        val drawH = img.height * eff
                        // The image is centred in the viewport and then shifted by the pan offset;
                        // with the 1440-wide example in a 1080-wide view and zero offset, left is
                        // -180.
                        val left = offset.value.x + (vw / 2f - drawW / 2f)
                        val top = offset.value.y + (vh / 2f - drawH / 2f)
                        // Draw image
                        drawImage(
                            image = img,
                            srcOffset = IntOffset.Zero,
                            srcSize = IntSize(img.width, img.height),
                            dstOffset = IntOffset(left.roundToInt(), top.roundToInt()),
                            dstSize = IntSize(drawW.roundToInt(), drawH.roundToInt())
                        )
                        // Mask outside the square: four strips + border
                        val left0 = (vw - sq) / 2f
                        // The square is centred in the viewport; on a portrait view left0 is 0 and
                        // only top and bottom strips have height.
                        val top0 = (vh - sq) / 2f
                        val right0 = left0 + sq
                        val bottom0 = top0 + sq
                        // Top and bottom masks
                        drawRect(ColorOverlayDim, Offset(0f, 0f), Size(vw, top0))
                        // The four strips tile everything outside the square without overlapping,
                        // so the dimming is uniform.
                        drawRect(ColorOverlayDim, Offset(0f, bottom0), Size(vw, vh - bottom0))
                        // Left and right masks (sq-high region)
                        drawRect(
                            ColorOverlayDim,
                            Offset(0f, top0),
                            Size(left0, sq)
                        )
                        drawRect(
                            ColorOverlayDim,
                            Offset(right0, top0),
                            Size(vw - right0, sq)
                        )
                        // Border
                        drawRect(
                            color = ColorOnSurface,
                            topLeft = Offset(left0, top0),
                            size = Size(sq, sq),
                            style = Stroke(width = 1.5f * density)
                        )
                        // 3×3 composition lines (helps align square position)
                        for (i in 1..2) {
                            // i = 1 and 2 place lines at one third and two thirds of the square on
                            // each axis.
                            val fx = left0 + sq * i / 3f
                            drawLine(
                                color = ColorOnSurface.copy(alpha = 0.35f),
                                start = Offset(fx, top0),
                                end = Offset(fx, bottom0),
                                strokeWidth = 1f * density
                            )
                            val fy = top0 + sq * i / 3f
                            drawLine(
                                color = ColorOnSurface.copy(alpha = 0.35f),
                                start = Offset(left0, fy),
                                end = Offset(right0, fy),
                                strokeWidth = 1f * density
                            )
                        }
                    }
                }
            }
        }

        // Bottom hint
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .height(64.dp)
                .zIndex(1f),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.crop_hint),
                style = MaterialTheme.typography.bodySmall,
                color = ColorSecondaryText
            )
        }
    }
}

/** Clamp user pan so the square crop is always entirely inside the image. */
private fun clampPan(
    pan: Offset,
    viewport: Size,
    imgW: Float,
    imgH: Float,
    eff: Float
): Offset {
    // maxX is how far the image edge can move before it would cross into the square; with the
    // 1440-wide example and square 1080, maxX = 720 − 540 = 180 and maxY = 0.
    val square = minOf(viewport.width, viewport.height)
    // max with 0 keeps the range valid when the drawn image is no larger than the square on that
    // axis, pinning the pan to zero there.
    val maxX = max(0f, imgW * eff / 2f - square / 2f)
    val maxY = max(0f, imgH * eff / 2f - square / 2f)
    return Offset(
        x = pan.x.coerceIn(-maxX, maxX),
        y = pan.y.coerceIn(-maxY, maxY)
    )
}

/**
 * Compute the source-image crop rectangle from the current preview transform,
 * crop, and scale to OUT_SIZE.
 */
private fun cropSquare(
    src: Bitmap,
    viewport: Size,
    square: Float,
    eff: Float,
    offset: Offset
): Bitmap? {
    // A non-positive scale or square would divide by zero or give an empty crop, so it yields null
    // instead.
    if (eff <= 0f || square <= 0f) return null
    return try {
        // Square edge length in source-image pixels
        val sideSrc = (square / eff).roundToInt()
            .coerceIn(1, minOf(src.width, src.height))
        // Top-left corner of the crop rectangle in source-image pixels, rounded to Int
        val cx = src.width / 2f - (square / 2f + offset.x) / eff
        // Inverts the Canvas mapping: the square's left edge minus the image's left edge, divided
        // by eff. With zero offset in the example, cx = 1024 − 540 / 0.703 ≈ 256 and cy ≈ 0.
        val cy = src.height / 2f - (square / 2f + offset.y) / eff
        // Clamping keeps the rectangle inside the bitmap even if rounding pushes it past an edge.
        val left = cx.roundToInt().coerceIn(0, src.width - sideSrc)
        val top = cy.roundToInt().coerceIn(0, src.height - sideSrc)

        // Android may return the source bitmap itself when the rectangle covers the whole bitmap,
        // which the check below relies on.
        var result = Bitmap.createBitmap(src, left, top, sideSrc, sideSrc)
        // Copy into a new OUT_SIZE bitmap unless the crop is already a separate bitmap of that size
        if (result === src || sideSrc != OUT_SIZE) {
            val target = Bitmap.createBitmap(OUT_SIZE, OUT_SIZE, Bitmap.Config.ARGB_8888)
            val canvas = android.graphics.Canvas(target)
            // The crop is already OUT_SIZE only when it is the source itself at that size;
            // otherwise it is rescaled with filtering.
            val scaled = if (result.width == OUT_SIZE && result.height == OUT_SIZE) {
                result
            } else {
                Bitmap.createScaledBitmap(result, OUT_SIZE, OUT_SIZE, true)
            }
            canvas.drawBitmap(scaled, 0f, 0f, null)
            // Intermediate bitmaps are recycled once drawn into target, but src is never recycled,
            // so the caller's bitmap remains usable.
            if (scaled !== result && scaled !== src) scaled.recycle()
            if (result !== src) result.recycle()
            // After this branch the result is always a separate OUT_SIZE × OUT_SIZE ARGB_8888
            // bitmap.
            result = target
        }
        result
    } catch (_: Throwable) {
        // Allocation or bitmap errors yield null, which the confirm handler treats as no result.
        null
    }
}
