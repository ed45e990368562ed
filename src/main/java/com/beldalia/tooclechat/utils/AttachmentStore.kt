/*
 * Keeps chat attachments as local files. request downloads a URL once into the cache directory,
 * publishing its progress as Compose state that stateOf reads, and hands the finished file to a
 * callback on the main thread; a file already on disk is handed over at once. kindOf sorts a file
 * name into the kinds the preview can show, readText reads the start of a text file, mimeOf names
 * the MIME type for other apps, and materializeUri copies a picked content Uri into a local file.
 */
package com.beldalia.tooclechat.utils

import android.content.Context
import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.compose.runtime.mutableStateMapOf
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

object AttachmentStore {

    sealed class State {
        object Idle : State()
        /** [progress] is the downloaded share from 0 to 1, or null while the size is unknown. */
        data class Downloading(val progress: Float?) : State()
        object Ready : State()
        object Failed : State()
    }

    enum class Kind { Text, Pdf, Image, Unsupported }

    /** The first [TEXT_PREVIEW_BYTES] bytes of a text file; [truncated] when the file is longer. */
    data class TextPreview(val text: String, val truncated: Boolean)

    private const val TAG = "AttachmentStore"
    private const val TEXT_PREVIEW_BYTES = 256 * 1024

    private val states = mutableStateMapOf<String, State>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val client by lazy { OkHttpClient() }

    private val textExtensions = setOf("txt", "log", "csv", "json", "xml", "md", "html", "htm")
    private val imageExtensions = setOf("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic")

    /** Each URL gets its own folder, so two attachments with one name do not overwrite each other. */
    private fun fileFor(context: Context, url: String, name: String): File =
        File(File(context.cacheDir, "attachments/" + Integer.toHexString(url.hashCode())), safeName(name))

    private fun safeName(name: String): String =
        name.substringAfterLast('/').replace(Regex("[\\\\:*?\"<>|]"), "_").ifBlank { "file" }

    /** A running or failed download wins; otherwise Ready when the file is on disk, else Idle. */
    fun stateOf(context: Context, key: String, name: String): State =
        states[key] ?: if (fileFor(context, key, name).exists()) State.Ready else State.Idle

    fun clearFailure(key: String) {
        if (states[key] == State.Failed) states.remove(key)
    }

    /** Downloads [url] unless it is on disk or already downloading, then calls [onReady] with the file. */
    fun request(context: Context, url: String, name: String, onReady: (File) -> Unit) {
        val target = fileFor(context.applicationContext, url, name)
        if (target.exists()) {
            onReady(target)
            return
        }
        if (states[url] is State.Downloading) return
        states[url] = State.Downloading(null)
        scope.launch {
            val ok = runCatching { download(url, target) }
                .onFailure { Log.e(TAG, "下载附件失败：$url", it) }
                .isSuccess
            withContext(Dispatchers.Main) {
                if (ok) {
                    states.remove(url)
                    onReady(target)
                } else {
                    states[url] = State.Failed
                }
            }
        }
    }

    /** Writes to a temporary file first, so an interrupted download never looks finished. */
    private fun download(url: String, target: File) {
        target.parentFile?.mkdirs()
        val part = File(target.path + ".part")
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            check(response.isSuccessful) { "HTTP ${response.code}" }
            val body = response.body ?: error("empty body")
            val total = body.contentLength()
            body.byteStream().use { input ->
                part.outputStream().use { output ->
                    val buffer = ByteArray(16 * 1024)
                    var done = 0L
                    var shown = -1
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        done += n
                        // Progress is published once per whole percent, not once per buffer.
                        if (total > 0 && (done * 100 / total).toInt() != shown) {
                            shown = (done * 100 / total).toInt()
                            states[url] = State.Downloading(done.toFloat() / total)
                        }
                    }
                }
            }
        }
        check(part.renameTo(target)) { "rename failed" }
    }

    fun kindOf(name: String): Kind {
        val ext = name.substringAfterLast('.', "").lowercase()
        return when {
            ext == "pdf" -> Kind.Pdf
            ext in textExtensions -> Kind.Text
            ext in imageExtensions -> Kind.Image
            else -> Kind.Unsupported
        }
    }

    fun readText(file: File): TextPreview {
        // One byte more than the preview holds tells whether the file goes on.
        val bytes = ByteArray(TEXT_PREVIEW_BYTES + 1)
        var size = 0
        file.inputStream().use { input ->
            while (size < bytes.size) {
                val n = input.read(bytes, size, bytes.size - size)
                if (n < 0) break
                size += n
            }
        }
        val text = String(bytes, 0, minOf(size, TEXT_PREVIEW_BYTES), Charsets.UTF_8)
        return TextPreview(text, size > TEXT_PREVIEW_BYTES)
    }

    fun mimeOf(name: String): String =
        MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(name.substringAfterLast('.', "").lowercase())
            ?: "*/*"

    /** Copies [uri] to attachments/[name] and returns that file; null when the uri cannot be read. */
    fun materializeUri(context: Context, uri: Uri, name: String): File? {
        val dir = File(context.cacheDir, "attachments").apply { mkdirs() }
        val target = File(dir, File(name).name.ifBlank { "attachment" })
        val input = runCatching { context.contentResolver.openInputStream(uri) }
            .onFailure { Log.e(TAG, "无法读取附件：$uri", it) }
            .getOrNull() ?: return null
        input.use { src -> target.outputStream().use { src.copyTo(it) } }
        return target
    }
}
