/*
 * Camera frames enter analyze, which drops throttled or post-delivery frames and passes the rest
 * to decode. decode copies the first plane's bytes, wraps them in a RotatableLuminanceSource
 * turned upright by the frame's rotation, and runs the shared reader. The reader is reset after
 * every attempt.
 */
package com.beldalia.tooclechat.ui

import android.os.SystemClock
import android.util.Log
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.beldalia.tooclechat.utils.RotatableLuminanceSource
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.common.HybridBinarizer

// 逐帧解码二维码，解出非空内容就回调一次并把 delivered 置 true，之后的帧直接关闭。
// 用 lastAttemptAt 节流，两次解码至少间隔 220ms；每一帧在返回前都会被关闭。
internal class QrAnalyzer(private val onDecoded: (String) -> Unit) : ImageAnalysis.Analyzer {

    /**
     * Built once per analyzer, with a hint map limiting formats to QR_CODE, enabling TRY_HARDER
     * and setting the UTF-8 charset.
     */
    private val reader = MultiFormatReader().apply {
        setHints(mapOf(
            DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE),
            DecodeHintType.TRY_HARDER to true,
            DecodeHintType.CHARACTER_SET to "UTF-8",
        ))
    }

    /**
     * Once true it stays true, so onDecoded runs at most once per analyzer instance.
     */
    private var delivered = false
    private var lastAttemptAt = 0L

    override fun analyze(image: ImageProxy) {
        val now = SystemClock.elapsedRealtime()
        // With a last attempt at 900 ms, a frame at 1000 ms gives 100 < 220 and is dropped, while
        // a frame at 1120 ms proceeds.
        if (delivered || now - lastAttemptAt < 220L) {
            image.close()
            return
        }
        lastAttemptAt = now
        try {
            val payload = decode(image)
            // 非空即交给调用方
            if (!payload.isNullOrBlank()) {
                delivered = true
                onDecoded(payload)
            }
        } catch (e: NotFoundException) {
            // 本帧没二维码：常态，放过
        } catch (e: Exception) {
            // delivered stays false here, so later frames keep trying.
            Log.w("ScanScreen", "本帧解码异常：${e.javaClass.simpleName} ${e.message}", e)
        } finally {
            image.close()
        }
    }

    private fun decode(image: ImageProxy): String? {
        // 只取第一个（亮度）平面
        val yPlane = image.planes.firstOrNull() ?: return null
        val buffer = yPlane.buffer
        val bytes = ByteArray(buffer.remaining())
        // get() copies the bytes and leaves the buffer position at its limit.
        buffer.get(bytes)
        val width = image.width
        val height = image.height
        if (width <= 0 || height <= 0) return null
        val rowStride = yPlane.rowStride
        val luma = if (rowStride == width) bytes else ByteArray(width * height).also { out ->
            for (row in 0 until height) System.arraycopy(bytes, row * rowStride, out, row * width, width)
        }

        var source: RotatableLuminanceSource = RotatableLuminanceSource(luma, width, height)
        // 按帧的旋转角把图转正
        when (image.imageInfo.rotationDegrees) {
            // Passes (360 - degrees) / 90, so 90 gives 3, 180 gives 2 and 270 gives 1; any other
            // angle leaves the source unrotated.
            90 -> source = source.rotate((360 - 90) / 90)
            180 -> source = source.rotate((360 - 180) / 90)
            270 -> source = source.rotate((360 - 270) / 90)
        }
        return try {
            val bitmap = BinaryBitmap(HybridBinarizer(source))
            reader.decodeWithState(bitmap).text
        } finally {
            reader.reset()
        }
    }
}
