/*
 * Wraps a grey byte matrix so ZXing can read it row by row, and produces copies turned by
 * multiples of 90°. rotate never changes the receiver. Every turn other than zero allocates a new
 * matrix and wraps it in a new instance, so each orientation can be decoded on its own.
 */
package com.beldalia.tooclechat.utils

import com.google.zxing.LuminanceSource

/** 灰度图封装；支持 90 度整数倍旋转。 */
class RotatableLuminanceSource(
    private val matrix: ByteArray,
    width: Int,
    height: Int,
) : LuminanceSource(width, height) {

    init {
        require(matrix.size >= width * height) {
            "矩阵长度 ${matrix.size} 小于 ${width}x$height"
        }
    }

    override fun getMatrix(): ByteArray = matrix

    override fun getRow(y: Int, row: ByteArray?): ByteArray {
        require(y in 0 until height) { "行下标 $y 越界（height=$height）" }
        // The caller's buffer is reused when it holds at least width bytes; otherwise a new one is
        // allocated. Only the first width bytes are written.
        val buf = (row?.takeIf { it.size >= width }) ?: ByteArray(width)
        System.arraycopy(matrix, y * width, buf, 0, width)
        return buf
    }

    override fun isRotateSupported(): Boolean = true

    fun rotate(rotate90Times: Int): RotatableLuminanceSource {
        // This brings any count into 0..3, negatives included: -1 gives ((−1 % 4) + 4) % 4 = 3,
        // and 5 gives 1.
        val times = ((rotate90Times % 4) + 4) % 4
        if (times == 0) return this
        if (times == 2) {
            val out = ByteArray(width * height)
            val last = out.size - 1
            // Reading the flat array backwards is a 180° turn, and width and height stay the same.
            for (i in out.indices) out[i] = matrix[last - i]
            return RotatableLuminanceSource(out, width, height)
        }
        val newW = height
        val newH = width
        val out = ByteArray(newW * newH)
        for (y in 0 until height) {
            for (x in 0 until width) {
                val v = matrix[y * width + x]
                val nx: Int
                val ny: Int
                // times == 1 为逆时针 90°，times == 3 为顺时针 90°
                if (times == 1) { nx = y; ny = width - 1 - x }
                else { nx = height - 1 - y; ny = x }
                // Example with width 3 and height 2, times 1: pixel (x=0, y=0) lands at nx=0,
                // ny=2, the bottom-left of the 2-wide, 3-tall output.
                out[ny * newW + nx] = v
            }
        }
        return RotatableLuminanceSource(out, newW, newH)
    }

    override fun rotateCounterClockwise(): LuminanceSource = rotate(1)

    override fun rotateCounterClockwise45(): LuminanceSource? = null
}
