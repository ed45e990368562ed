/*
 * Takes one photo with CameraX. It asks for the camera permission, shows the live preview with a
 * back button, a shutter and a front/back switch, and saves the shot through ImageCapture to a
 * cache file. The saved file is decoded upright into a Bitmap and shown with retake and use-photo
 * buttons; use-photo hands the Bitmap to onCaptured. Without the permission a hint offers to ask
 * again or go back.
 */
package com.beldalia.tooclechat.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.beldalia.tooclechat.R
import java.io.File

/**
 * Tag for the Log.e calls made when binding the camera fails and when a capture fails.
 */
private const val TAG = "CameraScreen"

/**
 * Chooses one of three panes from the state. A captured photo wins over everything, then the live
 * preview if the permission is granted, then the permission pane, but only once a request has been
 * answered. onCaptured runs only when the user presses use-photo, not when the shutter fires.
 */
@Composable
fun CameraScreen(onCaptured: (Bitmap) -> Unit, onBack: () -> Unit) {
    val context = LocalContext.current
    // Starting from the current permission lets a user who has already granted it see the preview
    // at once, with no request launched.
    var granted by remember { mutableStateOf(hasCameraPermission(context)) }
    // Stays false until the system dialog answers. This keeps the permission pane hidden while the
    // first request is still open.
    var asked by remember { mutableStateOf(false) }
    var photo by remember { mutableStateOf<Bitmap?>(null) }
    // The callback receives true when the camera permission is granted. Setting asked in both
    // cases lets the when below fall through to the permission pane after a refusal.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        granted = it
        asked = true
    }
    // Keyed on Unit, so the request is launched once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        if (!granted) permissionLauncher.launch(Manifest.permission.CAMERA)
    }
    // Back from a shot returns to the preview; from the preview it leaves.
    BackHandler { if (photo != null) photo = null else onBack() }

    Box(Modifier.fillMaxSize().background(Color.Black)) {
        CompositionLocalProvider(LocalContentColor provides Color.White) {
            // Copying the state into a local val lets the non-null smart cast hold inside the
            // when. It also lets onUse capture this exact Bitmap.
            val shot = photo
            when {
                // Retake only clears photo. Since granted is still true, the preview composes
                // again and binds the camera afresh.
                shot != null -> CapturedPhoto(shot, onRetake = { photo = null }, onUse = { onCaptured(shot) })
                granted -> CameraPreview(onBack = onBack, onCaptured = { photo = it })
                // Before the first permission answer, no branch of the when matches, so only the
                // black box is shown.
                asked -> CameraPermissionPane(
                    onGrant = { permissionLauncher.launch(Manifest.permission.CAMERA) },
                    onBack = onBack,
                )
            }
        }
    }
}

/**
 * A shot reaches CameraScreen through onCaptured, which then swaps this preview for the photo.
 * Leaving composition disposes the effect below, and that unbinds the camera.
 */
@Composable
private fun CameraPreview(onBack: () -> Unit, onCaptured: (Bitmap) -> Unit) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // False means the back lens. Toggling it restarts the DisposableEffect, because the effect is
    // keyed on it.
    var front by remember { mutableStateOf(false) }
    // Remembered so the same view, and with it the same surface provider, survives recompositions.
    // FILL_CENTER crops the feed to fill the screen instead of letterboxing it.
    val previewView = remember { PreviewView(context).apply { scaleType = PreviewView.ScaleType.FILL_CENTER } }
    // One ImageCapture use case is kept across lens switches, so takePhoto always captures from
    // whichever camera is bound at that moment.
    val imageCapture = remember { ImageCapture.Builder().build() }
    // Binding again with the other lens is how the switch button turns the camera round.
    DisposableEffect(lifecycleOwner, front) {
        // getInstance returns a future. The listener below runs once the provider is ready, on the
        // main executor.
        val providerFuture = ProcessCameraProvider.getInstance(context)
        var provider: ProcessCameraProvider? = null
        // Set by onDispose. If the effect is disposed before the provider is ready, for example by
        // a quick lens switch, the late listener returns without binding.
        var disposed = false
        providerFuture.addListener({
            if (disposed) return@addListener
            try {
                provider = providerFuture.get()
                val preview = Preview.Builder().build().also { it.setSurfaceProvider(previewView.surfaceProvider) }
                // Releases every bound use case first, so the preview and the capture are free to
                // bind to the newly chosen lens.
                provider?.unbindAll()
                // Binding to the lifecycle owner lets CameraX start and stop the camera with it. A
                // failure here, such as no camera matching the selector, lands in the catch and is
                // only logged.
                provider?.bindToLifecycle(
                    lifecycleOwner,
                    if (front) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA,
                    preview,
                    imageCapture,
                )
            } catch (e: Exception) {
                Log.e(TAG, "相机启动失败", e)
            }
        }, ContextCompat.getMainExecutor(context))
        // Runs on a lens switch and when the preview leaves composition. provider is still null
        // here if the listener never ran. runCatching keeps a failing unbind from throwing out of
        // dispose.
        onDispose {
            disposed = true
            runCatching { provider?.unbindAll() }
        }
    }
    Box(Modifier.fillMaxSize()) {
        AndroidView(factory = { previewView }, modifier = Modifier.fillMaxSize())
        IconButton(onClick = onBack, modifier = Modifier.align(Alignment.TopStart).statusBarsPadding().padding(8.dp)) {
            backIconContent()
        }
        Row(
            Modifier.align(Alignment.BottomCenter).fillMaxWidth().navigationBarsPadding().padding(24.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each press starts a separate capture into its own file.
            IconButton(onClick = { takePhoto(context, imageCapture, onCaptured) }, modifier = Modifier.size(72.dp)) {
                cameraButtonContent()
            }
            // Flipping front rebinds the camera through the effect above.
            IconButton(onClick = { front = !front }) { switchCameraContent() }
        }
    }
}

/** Saves the shot to a cache file, then decodes it upright on the main thread. */
private fun takePhoto(context: Context, imageCapture: ImageCapture, onCaptured: (Bitmap) -> Unit) {
    // A millisecond timestamp in the name keeps successive shots from colliding. The file only
    // lives until it has been decoded.
    val file = File(context.cacheDir, "camera_${System.currentTimeMillis()}.jpg")
    imageCapture.takePicture(
        ImageCapture.OutputFileOptions.Builder(file).build(),
        ContextCompat.getMainExecutor(context),
        object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                // The file is deleted right after decoding, whether or not the decode worked. Only
                // a non-null Bitmap reaches onCaptured, so a failed decode leaves the preview
                // showing.
                uprightBitmap(file).also { file.delete() }?.let(onCaptured)
            }

            // No Bitmap is delivered and the preview stays, so the user can simply press the
            // shutter again.
            override fun onError(exception: ImageCaptureException) {
                Log.e(TAG, "拍照失败", exception)
            }
        },
    )
}

/** The JPEG's orientation tag is applied, so a portrait shot is not shown lying on its side. */
private fun uprightBitmap(file: File): Bitmap? {
    // Returns null when the file cannot be decoded, which takePhoto treats as no photo.
    val bitmap = BitmapFactory.decodeFile(file.path) ?: return null
    // An unreadable file or a missing tag counts as 0 degrees, so the bitmap is returned as
    // decoded.
    val degrees = runCatching { ExifInterface(file.path).rotationDegrees }.getOrDefault(0)
    if (degrees == 0) return bitmap
    // Example: a portrait shot stored as 4000x3000 with rotationDegrees 90 comes out of
    // createBitmap as 3000x4000, because the rotation swaps width and height. Filter true smooths
    // the resampled pixels.
    val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

/**
 * Only reports the two taps; CameraScreen decides what retake and use-photo do.
 */
@Composable
private fun CapturedPhoto(photo: Bitmap, onRetake: () -> Unit, onUse: () -> Unit) {
    Box(Modifier.fillMaxSize()) {
        Image(
            bitmap = photo.asImageBitmap(),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit,
        )
        Row(
            Modifier.align(Alignment.BottomCenter).fillMaxWidth().navigationBarsPadding().padding(24.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            OutlinedButton(onClick = onRetake) { retakeButtonContent() }
            Button(onClick = onUse) { useePhotoButtonContent() }
        }
    }
}

/**
 * Shown only after a request has been answered without the permission. Grant launches the same
 * system request again.
 */
@Composable
private fun CameraPermissionPane(onGrant: () -> Unit, onBack: () -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.permission_hint), textAlign = TextAlign.Center)
        Button(onClick = onGrant, modifier = Modifier.padding(top = 18.dp)) {
            Text(stringResource(R.string.album_permission_grant))
        }
        OutlinedButton(onClick = onBack, modifier = Modifier.padding(top = 8.dp)) { backTextButtonContent() }
    }
}

/**
 * True only while CAMERA is granted at the time of the call. It is internal, so callers outside
 * this file can check before opening the camera.
 */
internal fun hasCameraPermission(context: Context): Boolean =
    ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
