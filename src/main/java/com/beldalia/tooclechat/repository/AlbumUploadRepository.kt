/*
 * Uploads a picked content URI as a chat attachment and classifies it as image, video or file.
 * upload reads the stored login and token, resolves name and MIME type through displayName and
 * isImageContent, rejects oversized files, compresses images via ImageCompressor, and posts a
 * multipart request with the file in either the image or the file slot. Server failures, transport
 * failures and thrown exceptions all come back as Result.failure wrapping ToocleChatException
 * rather than propagating.
 */
package com.beldalia.tooclechat.repository

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import com.beldalia.tooclechat.api.AlbumUploadApi
import com.beldalia.tooclechat.data.local.TokenManager
import com.beldalia.tooclechat.model.MessageType
import com.beldalia.tooclechat.model.UploadedAsset
import com.beldalia.tooclechat.utils.ImageCompressor
import com.beldalia.tooclechat.utils.ToocleChatException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class AlbumUploadRepository(
    private val api: AlbumUploadApi,
    private val tokenManager: TokenManager
) {
    /**
     * When OkHttp cannot parse the string, a value starting with "image/" falls back to image/jpeg
     * and anything else to application/octet-stream, so the request body always gets a media type.
     */
    private fun String.toSafeMediaType(): MediaType =
        toMediaTypeOrNull() ?: when {
            this.startsWith("image/") -> "image/jpeg".toMediaType()
            else -> "application/octet-stream".toMediaType()
        }

    fun displayName(resolver: android.content.ContentResolver, uri: Uri): String {
        // A non-blank DISPLAY_NAME column from the provider wins; the early return inside use
        // still closes the cursor.
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor: Cursor ->
            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (index >= 0 && cursor.moveToFirst()) {
                cursor.getString(index)?.takeIf { it.isNotBlank() }?.let { return it }
            }
        }
        // Otherwise the last path segment is used, or "upload" when that is null or blank, so the
        // result is never empty; e.g. a URI ending in ".../12345" with no usable column yields
        // "12345".
        return uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotBlank() } ?: "upload"
    }

    fun isImageContent(resolver: android.content.ContentResolver, uri: Uri): Boolean {
        // Pairs the resolver's MIME type with the display name so a generic MIME type can still be
        // classified by extension.
        return isImageContent(resolver.getType(uri), displayName(resolver, uri))
    }

    suspend fun upload(context: Context, uri: Uri): Result<UploadedAsset> = withContext(Dispatchers.IO) {
        try {
            val login = tokenManager.loginSync
            val token = tokenManager.tokenSync
            // Both credentials are required; a missing or empty one fails with code 401 before any
            // file I/O.
            if (login.isNullOrEmpty() || token.isNullOrEmpty()) {
                return@withContext Result.failure(ToocleChatException(401, "login/token missing"))
            }

            val resolver = context.contentResolver
            val isImage = isImageContent(resolver, uri)
            val originalFileName = displayName(resolver, uri)
            // With no MIME type from the resolver, the fallback follows the image check, so an
            // extension-detected picture is sent as image/jpeg.
            val originalMime = resolver.getType(uri) ?: if (isImage) "image/jpeg" else "application/octet-stream"
            val messageType = messageTypeOf(originalMime, originalFileName)
            // Only the declared length is checked; an unknown length (AssetFileDescriptor reports
            // -1) passes and the file is read in full below.
            resolver.openAssetFileDescriptor(uri, "r")?.use { afd ->
                val length = afd.length
                if (length > MAX_UPLOAD_BYTES) {
                    return@withContext Result.failure(ToocleChatException(-1, "file too large (max 50MB)"))
                }
            }
            val rawBytes =
                resolver.openInputStream(uri)?.use { it.readBytes() }
                    ?: return@withContext Result.failure(ToocleChatException(-1, "cannot read file"))
            // Only images go through ImageCompressor; when it returns null, the raw bytes,
            // original MIME type and name are sent unchanged.
            val compressedImage = if (isImage) {
                ImageCompressor.forUpload(rawBytes, originalMime, originalFileName)
            } else null
            val bytes = compressedImage?.bytes ?: rawBytes
            val mime = compressedImage?.mime ?: originalMime
            val fileName = compressedImage?.name ?: originalFileName

            val plain = "text/plain; charset=utf-8".toSafeMediaType()
            val media = mime.toSafeMediaType()
            val filePart = MultipartBody.Part.createFormData(
                if (isImage) "pic" else "file",
                fileName,
                bytes.toRequestBody(media)
            )
            // Exactly one of the last two arguments carries the part: images go in the first slot
            // under form name "pic", everything else in the second under "file".
            val response = api.uploadMessageAsset(
                "main",
                "image_upload_msg_app",
                login.toRequestBody(plain),
                token.toRequestBody(plain),
                if (isImage) filePart else null,
                if (isImage) null else filePart
            )
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                Log.e(TAG, "上传失败 HTTP ${response.code()} ${response.message()}")
                return@withContext Result.failure(ToocleChatException(response.code(), response.message()))
            }
            // HTTP success is not enough: the body must also report code 200, exp exactly
            // "successful" and a non-blank url.
            if (body.code != 200 || body.exp != "successful" || body.url.isNullOrBlank()) {
                Log.e(TAG, "上传失败 业务码=${body.code} exp=${body.exp}")
                return@withContext Result.failure(ToocleChatException(body.code, body.exp))
            }
            Log.d(TAG, "上传成功 type=${body.type} url=${body.url} name=${body.name} msgType=$messageType")
            Result.success(
                UploadedAsset(
                    body.url,
                    body.name?.takeIf { it.isNotBlank() } ?: fileName,
                    isImage,
                    messageType
                )
            )
        } catch (e: Exception) {
            Log.e(TAG, "上传异常", e)
            // Any exception, such as an I/O error while reading, becomes a failure with code -1.
            Result.failure(ToocleChatException(-1, e.message ?: "upload failed"))
        }
    }

    companion object {
        private const val TAG = "AlbumUpload"
        private const val OCTET_STREAM = "application/octet-stream"
        /**
         * 50 × 1024 × 1024 = 52,428,800 bytes, compared against the descriptor length.
         */
        private const val MAX_UPLOAD_BYTES = 50L * 1024L * 1024L
        private val IMAGE_EXTENSIONS = setOf(
            "jpg", "jpeg", "png", "gif", "webp", "bmp", "heic", "heif", "avif"
        )
        private val VIDEO_EXTENSIONS = setOf(
            "mp4", "mov", "m4v", "3gp", "mkv", "webm", "avi", "flv", "wmv", "ts"
        )

        /**
         * A non-blank MIME type decides alone, except application/octet-stream, which defers to
         * the extension. Examples: "video/mp4" gives false whatever the name; octet-stream with
         * "photo.HEIC" gives true via "heic"; a null MIME with "clip" yields an empty extension
         * and false.
         */
        fun isImageContent(mime: String?, fileName: String?): Boolean {
            // 优先信任 MIME 为 image/*；MIME 为 application/octet-stream 时
            // 再退回到文件扩展名判断。
            if (!mime.isNullOrBlank()) {
                when {
                    mime.startsWith("image/", ignoreCase = true) -> return true
                    mime.equals(OCTET_STREAM, ignoreCase = true) -> Unit // 继续用扩展名兜底
                    else -> return false
                }
            }
            val ext = fileName?.substringAfterLast('.', "")?.lowercase(Locale.ROOT).orEmpty()
            if (ext in IMAGE_EXTENSIONS) return true
            return false
        }

        fun isVideoContent(mime: String?, fileName: String?): Boolean {
            if (!mime.isNullOrBlank()) {
                when {
                    mime.startsWith("video/", ignoreCase = true) -> return true
                    mime.equals(OCTET_STREAM, ignoreCase = true) -> Unit
                    else -> return false
                }
            }
            val ext = fileName?.substringAfterLast('.', "")?.lowercase(Locale.ROOT).orEmpty()
            return ext in VIDEO_EXTENSIONS
        }

        /**
         * Image is tested before video and the first match wins; e.g. octet-stream with "a.mp4"
         * becomes VIDEO, and "notes.pdf" becomes FILE.
         */
        fun messageTypeOf(mime: String?, fileName: String?): MessageType = when {
            isImageContent(mime, fileName) -> MessageType.IMAGE
            isVideoContent(mime, fileName) -> MessageType.VIDEO
            else -> MessageType.FILE
        }
    }
}
