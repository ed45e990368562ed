/*
 * Prepares image bytes for upload so the long side stays within MAX_SIDE and JPEG output aims at
 * TARGET_BYTES. forUpload returns GIFs unchanged, and also images that already fit both the side
 * limit and RECODE_THRESHOLD. Everything else goes to recode. recode decodes with a power-of-two
 * sample size, scales exactly to the limit and rotates by EXIF orientation. It then encodes as PNG
 * when the source is a PNG with alpha, and otherwise as JPEG through a quality ladder. Undecodable
 * input or any exception yields the original bytes, MIME type and name.
 */
package com.beldalia.tooclechat.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.util.Log
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlin.math.max

/**
 * 图片上传压缩入口 [forUpload]，规则如下：
 *  - 长边 ≤ [MAX_SIDE] px：超过就按比例缩小（inSampleSize 快速，then create）
 *  - 体积 ≤ [TARGET_BYTES]：JPEG 先按 [QUALITY_STEPS] 逐档降质率，全档仍超则取最小档
 *  - PNG 带透明通道：走 PNG 无损路径；无透明通道：转 JPEG
 *  - GIF：原样返回（尺寸不改，避免破坏动画帧）
 *  - 单位换算：KB = 1024 B。
 *
 * 处理异常时退回原图，不向调用方抛异常。
 */
object ImageCompressor {

    private const val TAG = "ImageCompressor"
    private const val MAX_SIDE = 2560
    private const val TARGET_BYTES = 2_500_000
    /** 不超过此字节数且长边合规时，跳过解码/重编码。*/
    private const val RECODE_THRESHOLD = 1_500_000

    /** 逐档 JPEG 编码质量：先尽力高质量，必要时再降到 78。*/
    private val QUALITY_STEPS = intArrayOf(92, 88, 84, 78)

    /**
     * Compares and hashes bytes by content, because the generated data-class members would compare
     * array references.
     */
    data class Result(
        val bytes: ByteArray,
        val mime: String,
        val name: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Result) return false
            return bytes.contentEquals(other.bytes) && mime == other.mime && name == other.name
        }

        override fun hashCode(): Int {
            var result = bytes.contentHashCode()
            result = 31 * result + mime.hashCode()
            result = 31 * result + name.hashCode()
            return result
        }
    }

    /**
     * @param bytes 原始字节
     * @param mime 原始 MIME（`image/jpeg` / `image/png` / `image/gif` / ...）
     * @param name 原始文件名，JPEG 转换时会把扩展名替换为 `.jpg`
     */
    fun forUpload(bytes: ByteArray, mime: String, name: String): Result {
        // GIF 不碰：一旦重编码就只剩首帧，破坏动图语义。
        if (mime.equals("image/gif", ignoreCase = true)) {
            return Result(bytes, mime, name)
        }

        // Only the header is decoded. An unreadable header gives 0, and so does an exception, so
        // such input skips the early return and goes to recode.
        val longSide = runCatching { longSideOf(bytes) }.getOrDefault(0)
        // True when the long side is known and at most MAX_SIDE. For example, a 2000x1500 image of
        // 1.2 MB is returned unchanged, but the same image at 1.8 MB is recoded.
        val needDownscale = longSide in 1..MAX_SIDE
        val withinBudget = bytes.size <= RECODE_THRESHOLD
        if (needDownscale && withinBudget) {
            return Result(bytes, mime, name)
        }

        return runCatching { recode(bytes, mime, name) }
            .getOrElse {
                Log.w(TAG, "压缩失败，退回原图：${it.javaClass.simpleName} ${it.message}")
                Result(bytes, mime, name)
            }
    }

    private fun longSideOf(bytes: ByteArray): Int {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        return max(bounds.outWidth, bounds.outHeight)
    }

    private fun recode(rawBytes: ByteArray, rawMime: String, rawName: String): Result {
        // 第一道：inSampleSize 快速下采，避免 OOM
        val boundsOpts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(rawBytes, 0, rawBytes.size, boundsOpts)
        // BitmapFactory could not read the dimensions, so the image cannot be decoded and the
        // original is kept.
        if (boundsOpts.outWidth <= 0 || boundsOpts.outHeight <= 0) {
            return Result(rawBytes, rawMime, rawName)
        }
        val decodeOpts = BitmapFactory.Options().apply {
            // For example, 6000x4000 gives a sample size of 2, so it decodes to 3000x2000 with a
            // quarter of the pixels.
            inSampleSize = sampleSize(boundsOpts.outWidth, boundsOpts.outHeight)
        }
        var bitmap = BitmapFactory.decodeByteArray(rawBytes, 0, rawBytes.size, decodeOpts)
            ?: return Result(rawBytes, rawMime, rawName)

        // 第二道：按长边精确缩到 MAX_SIDE
        val longSide = max(bitmap.width, bitmap.height)
        // Continuing the example, 3000 > 2560 gives scale 0.8533, so the bitmap becomes 2560x1706
        // (the product is truncated toward zero).
        if (longSide > MAX_SIDE) {
            val scale = MAX_SIDE.toFloat() / longSide.toFloat()
            val newW = (bitmap.width * scale).toInt().coerceAtLeast(1)
            val newH = (bitmap.height * scale).toInt().coerceAtLeast(1)
            val scaled = Bitmap.createScaledBitmap(bitmap, newW, newH, true)
            // createScaledBitmap can return the same instance, so only a distinct source is
            // recycled.
            if (scaled !== bitmap) bitmap.recycle()
            bitmap = scaled
        }

        // 第三道：按 EXIF Orientation 旋正
        bitmap = applyExifRotation(bitmap, rawBytes)

        // 第四道：PNG + alpha 走无损；其他走 JPEG 的预算循环
        val usePng = rawMime.equals("image/png", ignoreCase = true) && bitmap.hasAlpha()
        val out = ByteArrayOutputStream()
        val encoded: ByteArray? = if (usePng) {
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) out.toByteArray() else null
        } else {
            encodeJpegWithinBudget(bitmap)
        }
        bitmap.recycle()

        // Null means PNG compression failed or no JPEG quality step produced bytes.
        if (encoded == null) {
            return Result(rawBytes, rawMime, rawName)
        }
        Log.d(
            TAG,
            "已压缩 ${rawBytes.size / 1024}KB → ${encoded.size / 1024}KB " +
                "(mime=$rawMime name=$rawName)"
        )
        // Only the JPEG path changes the MIME type and extension. The PNG path keeps the original
        // name.
        return if (usePng) {
            Result(encoded, "image/png", rawName)
        } else {
            Result(encoded, "image/jpeg", withJpegExtension(rawName))
        }
    }

    /** 计算 2 的幂下采样倍数，使解码后长边小于 MAX_SIDE*2。*/
    private fun sampleSize(width: Int, height: Int): Int {
        var size = 1
        // Starts from half the long side and doubles the size while that value is still at least
        // MAX_SIDE. For example, 10000 px gives 5000 (size 2), then 2500, which stops the loop, so
        // the decoded long side is 5000.
        var longSide = max(width, height) / 2
        while (longSide >= MAX_SIDE) {
            size *= 2
            longSide /= 2
        }
        return size
    }

    private fun encodeJpegWithinBudget(bitmap: Bitmap): ByteArray? {
        var best: ByteArray? = null
        // Qualities are tried from high to low, and the first result within TARGET_BYTES wins.
        // best keeps the smallest non-empty output, so a run that is entirely over budget still
        // returns bytes. The result is null only when every step failed.
        for (quality in QUALITY_STEPS) {
            val out = ByteArrayOutputStream()
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) continue
            val bytes = out.toByteArray()
            if (bytes.isEmpty()) continue
            if (best == null || bytes.size < best.size) best = bytes
            if (bytes.size <= TARGET_BYTES) {
                Log.d(TAG, "编码质量=$quality 体积=${bytes.size / 1024}KB")
                return bytes
            }
        }
        // 全档仍超预算，取最小的一档。
        Log.w(TAG, "全质量档均超出预算，取最小档 ${best?.size?.div(1024)}KB")
        return best
    }

    private fun applyExifRotation(bitmap: Bitmap, rawBytes: ByteArray): Bitmap {
        val orientation = runCatching {
            val exif = ExifInterface(ByteArrayInputStream(rawBytes))
            exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
        }.getOrDefault(ExifInterface.ORIENTATION_NORMAL)
        // Only pure rotations are applied. Mirrored and transposed orientations map to 0 and leave
        // the bitmap unrotated.
        val degrees = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> 0f
        }
        if (degrees == 0f) return bitmap
        val matrix = Matrix().apply { postRotate(degrees) }
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        if (rotated !== bitmap) bitmap.recycle()
        return rotated
    }

    /** 把原文件名扩展名替换为 `.jpg`；无扩展名时追加。*/
    private fun withJpegExtension(name: String): String {
        // Because dot > 0 is required, ".png" becomes ".png.jpg", while "a.b.png" becomes
        // "a.b.jpg".
        val dot = name.lastIndexOf('.')
        val base = if (dot > 0) name.substring(0, dot) else name
        return "$base.jpg"
    }
}
