/*
 * Turns a picked bitmap into an upload call on the business-card view model, or shows a snackbar
 * when encoding yields nothing.
 */
package com.beldalia.tooclechat.ui

import android.graphics.Bitmap

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SnackbarDuration

import com.beldalia.tooclechat.viewmodel.EditBusinessCardViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 选好的图片 → 转成 jpeg base64 → 调 [EditBusinessCardViewModel.uploadPic]。
 * 压缩在 Dispatchers.Default 跑；调用方传入的 [bitmap] 由本函数回收。
 *
 * 失败 → 走 snackbar 提示。
 */
internal suspend fun uploadCardAvatar(
    bitmap: Bitmap,
    scaffoldState: BottomSheetScaffoldState,
    imageLoadFailedText: String,
    vm: EditBusinessCardViewModel
) {
    val base64 = withContext(Dispatchers.Default) { bitmapToJpegBase64(bitmap) }
    // Recycling right after encoding frees the pixel memory, and the guard skips a bitmap that is
    // already recycled.
    if (!bitmap.isRecycled) bitmap.recycle()
    // A null or empty encoding both count as failure, so nothing is uploaded.
    if (base64.isNullOrEmpty()) {
        scaffoldState.snackbarHostState.showSnackbar(
            imageLoadFailedText,
            actionLabel = "  ",
            withDismissAction = true,
            duration = SnackbarDuration.Short
        )
        return
    }
    // Tags the payload as jpg, matching the JPEG encoding above.
    vm.uploadPic(base64, "jpg")
}
