/*
 * Opens a PDF file once and renders single pages into white-backed bitmaps scaled to a requested
 * width. The constructor creates the descriptor and renderer, and close must release them when the
 * caller is done. render runs on the IO dispatcher under a mutex because PdfRenderer allows only
 * one open page at a time. Any failure is logged and returned as null.
 */
package com.beldalia.tooclechat.ui

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Log

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class PdfPageRenderer(file: File) {
    private val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    private val renderer = try {
        PdfRenderer(descriptor)
    } catch (e: Throwable) {
        runCatching { descriptor.close() }
        throw e
    }
    private val mutex = Mutex()
    val pageCount: Int = renderer.pageCount

    fun close() {
        runBlocking {
            mutex.withLock {
                runCatching { renderer.close() }
                runCatching { descriptor.close() }
            }
        }
    }

    suspend fun render(index: Int, targetWidthPx: Int): PdfPageBitmap? =
        withContext(Dispatchers.IO) {
            mutex.withLock {
                runCatching {
                    val page = renderer.openPage(index)
                    val width = maxOf(1, targetWidthPx)
                    try {
                        // The height keeps the page's proportions: a 612x792 page at width 1080
                        // gives 792/612*1080 = 1397.6, which truncates to 1397.
                        val height = (page.height.toFloat() / page.width * width)
                            .toInt().coerceAtLeast(1)
                        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        bitmap.eraseColor(0xFFFFFFFF.toInt()) // 透明 PDF 渲染到白底上
                        page.render(
                            bitmap, null, null,
                            PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                        )
                        PdfPageBitmap(bitmap, page.width.toFloat() / page.height)
                    } finally {
                        page.close()
                    }
                }.onFailure { Log.e("Chat", "渲染 PDF 第 $index 页失败", it) }
                    .getOrNull()
            }
        }
}
