/*
 * Holds composable slot contents for the camera screen's controls: icon-only content for
 * switching camera, taking a photo and going back, plus label content for the back, retake and
 * use-photo buttons. Retake and use-photo put an icon, an 8dp gap and a text label side by side.
 * Being RowScope extensions, these two and the back text can only be called inside a row-like
 * slot, such as a button's content lambda.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Camera
import androidx.compose.material.icons.filled.CameraFront
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun switchCameraContent() {
    Icon(Icons.Default.CameraFront, "切换摄像头")
}

@Composable
internal fun cameraButtonContent() {
    Icon(Icons.Default.Camera, "拍照")
}

@Composable
internal fun RowScope.retakeButtonContent() {
    // The icon gets no content description because the text label beside it already names the
    // action.
    Icon(Icons.Default.Close, contentDescription = null)
    Spacer(Modifier.width(8.dp))
    Text("重拍")
}

@Composable
internal fun RowScope.backTextButtonContent() {
    Text("返回")
}

@Composable
internal fun RowScope.useePhotoButtonContent() {
    Icon(Icons.Default.Check, contentDescription = null)
    Spacer(Modifier.width(8.dp))
    Text("使用照片")
}

@Composable
internal fun backIconContent() {
    Icon(Icons.Default.Close, "返回")
}
