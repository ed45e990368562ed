/*
 * Decodes a QR code from an image given by a content Uri. decode loads the image through
 * loadScaled, which reads the bounds first, subsamples by a power of two and then scales it so the
 * long side is at most MAX_SIDE. It then passes the bitmap to decodeBitmap, which turns the pixels
 * into a grey byte matrix and tries rotations, inversion and both binarizers with one shared
 * MultiFormatReader. decodeBitmap returns the first non-blank text it finds. Every failure becomes
 * null plus a log line, and decode always recycles the bitmap it loaded.
 */
package com.beldalia.tooclechat.utils

import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.InvertedLuminanceSource
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import com.google.zxing.common.GlobalHistogramBinarizer
import com.google.zxing.common.HybridBinarizer
import kotlin.math.max
import kotlin.math.roundToInt

object QrImageDecoder {

    private const val TAG = "QrImageDecoder"
    private const val MAX_SIDE = 1600

    /**
     * These hints limit the reader to QR codes, ask for the slower, more thorough search and read
     * the payload as UTF-8. decodeBitmap sets them once on each new reader.
     */
    private val HINTS: Map<DecodeHintType, Any?> = mapOf(
        DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE),
        DecodeHintType.TRY_HARDER to true,
        DecodeHintType.CHARACTER_SET to "UTF-8",
    )

    /**
     * 两种二值化器依次尝试：
     * [hybridBinarizer] —— 局部自适应；
     * [globalBinarizer] —— 全局直方图。
     */
    private fun hybridBinarizer(src: LuminanceSource): BinaryBitmap =
        BinaryBitmap(HybridBinarizer(src))

    private fun globalBinarizer(src: LuminanceSource): BinaryBitmap =
        BinaryBitmap(GlobalHistogramBinarizer(src))

    /**
     * For each view the hybrid binarizer is tried first and the global histogram only if hybrid
     * yields nothing.
     */
    private val BINARIZERS: List<(LuminanceSource) -> BinaryBitmap> = listOf(
        ::hybridBinarizer,
        ::globalBinarizer,
    )

    /**
     * 把 Bitmap 转成灰度矩阵后交给解码器。
     * 4 种朝向 × 是否反色 × 两种二值化器逐一尝试，第一次成功就返回。
     */
    private fun decodeBitmap(bitmap: android.graphics.Bitmap): String? {
        val w = bitmap.width
        val h = bitmap.height
        if (w <= 0 || h <= 0) return null
        val argb = IntArray(w * h).also { bitmap.getPixels(it, 0, w, 0, 0, w, h) }
        val lumaMatrix = ByteArray(w * h) { i ->
            val px = argb[i]
            val r = (px shr 16) and 0xFF
            val g = (px shr 8) and 0xFF
            val b = px and 0xFF
            // 亮度 ≈ 0.299R + 0.587G + 0.114B（定点运算）
            ((b * 117 + (g * 601 + r * 306)) shr 10).toByte()
        }
        val reader = MultiFormatReader().apply { setHints(HINTS) }
        try {
            val base = RotatableLuminanceSource(lumaMatrix, w, h)
            // Rotation is the outer loop, so all inversion and binarizer attempts for the upright
            // image come before any turned copy; rotations 1 and 3 swap width and height.
            for (rot in 0..3) {
                val src = base.rotate(rot)
                for (invert in listOf(false, true)) {
                    val view: LuminanceSource =
                        if (invert) InvertedLuminanceSource(src) else src
                    for (binarize in BINARIZERS) {
                        val text = runCatching {
                            reader.decodeWithState(binarize(view)).text
                        }.getOrNull()
                        // The reader is reset after every attempt, whether it succeeded or not, so
                        // the next decodeWithState starts fresh. runCatching turns a failed
                        // attempt into null, so the loop moves on to the next combination.
                        reader.reset()
                        // A blank payload counts as no result, and the search goes on.
                        if (!text.isNullOrBlank()) {
                            Log.d(TAG, "解出二维码（${w}x$h, 转过 ${rot}×90°, 反色=$invert）")
                            return text
                        }
                    }
                }
            }
            Log.d(TAG, "四种朝向都没解出二维码（${w}x$h）")
        } finally {
            // The finally block also resets the reader when an exception escapes the loop, for
            // example while building a rotated copy.
            reader.reset()
        }
        return null
    }

    /**
     * 读取图片并缩放到长边不超过 [MAX_SIDE]；拿不到尺寸或解码失败时返回 null。
     */
    private fun loadScaled(context: Context, uri: Uri): Bitmap? {
        val cr: ContentResolver = context.contentResolver

        // This first pass reads only the dimensions and allocates no pixels. The stream is opened
        // again below because this one has been consumed.
        val boundOpts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        cr.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, boundOpts) }
        val w0 = boundOpts.outWidth
        val h0 = boundOpts.outHeight
        if (w0 <= 0 || h0 <= 0) {
            Log.w(TAG, "拿不到图片尺寸: $uri")
            return null
        }

        var sample = 1
        // The loop stops at the largest power of two that keeps the long side at least MAX_SIDE.
        // For 5000×3000: 5000/2 = 2500 ≥ 1600 gives sample 2, and 5000/4 = 1250 < 1600 stops it.
        // The exact scaling below then takes 2500 down to 1600.
        while (max(w0, h0) / (sample * 2) >= MAX_SIDE) sample *= 2

        val decodeOpts = BitmapFactory.Options().apply {
            inSampleSize = sample
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }
        val raw = cr.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, decodeOpts)
        } ?: run {
            Log.w(TAG, "解码 Bitmap 失败: $uri")
            return null
        }

        val longSide = max(raw.width, raw.height)
        if (longSide <= MAX_SIDE) return raw
        // Continuing the example, ratio = 1600/2500 = 0.64, so 2500×1500 becomes 1600×960.
        // coerceAtLeast keeps a very thin image at least 1 pixel wide or tall.
        val ratio = MAX_SIDE.toFloat() / longSide
        val nw = (raw.width * ratio).roundToInt().coerceAtLeast(1)
        val nh = (raw.height * ratio).roundToInt().coerceAtLeast(1)
        val scaled = Bitmap.createScaledBitmap(raw, nw, nh, true)
        // createScaledBitmap can hand back the same object, so raw is recycled only when a new
        // bitmap was made; otherwise the returned bitmap would be unusable.
        if (scaled !== raw) raw.recycle()
        return scaled
    }

    fun decode(context: Context, uri: Uri): String? {
        val bitmap = runCatching { loadScaled(context, uri) }
            .onFailure { Log.w(TAG, "图片读取失败: $uri", it) }
            .getOrNull() ?: return null
        return runCatching { decodeBitmap(bitmap) }
            .onFailure { Log.w(TAG, "解码异常: $uri", it) }
            .getOrNull()
            .also { if (!bitmap.isRecycled) bitmap.recycle() }
    }
}
