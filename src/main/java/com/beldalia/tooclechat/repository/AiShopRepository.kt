/*
 * Wraps the AI-Shop endpoints of AiShopApi and the upload endpoint of AlbumUploadApi as suspend
 * functions, each running on Dispatchers.IO and returning a Kotlin Result instead of throwing.
 * Every method maps failure the same way: an unsuccessful HTTP status or missing body becomes
 * ToocleChatException(HTTP code, HTTP message), a body whose own flag says failure becomes an
 * exception built from the body's code and text, and any thrown exception becomes code -1.
 * uploadPdf checks the size locally, reads the whole file into memory and posts it as multipart.
 * The server's response is returned, and its file value is what change accepts as its file
 * argument.
 */
package com.beldalia.tooclechat.repository

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import com.beldalia.tooclechat.api.AiShopApi
import com.beldalia.tooclechat.api.AlbumUploadApi
import com.beldalia.tooclechat.model.AiShopDetail
import com.beldalia.tooclechat.model.AiShopListData
import com.beldalia.tooclechat.model.AiShopTransDetailResponse
import com.beldalia.tooclechat.model.AiShopUploadResponse
import com.beldalia.tooclechat.utils.ToocleChatException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * AI-Shop 店铺模块仓库：
 *  - uploadPdf：客户端大小校验 → multipart 上传 → 返回服务端路径（file）
 *  - change：提交 店铺网址 + file
 */
class AiShopRepository(
    private val api: AiShopApi,
    private val uploadApi: AlbumUploadApi
) {
    /**
     * MAX_PDF_BYTES works out to 20 × 1024 × 1024 = 20,971,520 bytes, and ERR_FILE_TOO_LARGE is
     * public so callers can compare against it.
     */
    companion object {
        private const val TAG = "AiShop"
        /** PDF 大小上限 20MB */
        private const val MAX_PDF_BYTES: Long = 20L * 1024 * 1024
        /** 本地校验失败的伪错误码（区别于接口 code） */
        const val ERR_FILE_TOO_LARGE = -2
    }

    /** 查 list */
    suspend fun getList(login: String, token: String): Result<AiShopListData> = withContext(Dispatchers.IO) {
        // Network and parsing errors thrown by the call land in the catch below, so this method
        // never throws for them.
        try {
            val response = api.list(login = login, token = token)
            val body = response.body()
            // Both a 2xx status and a parsed body are required; anything else falls through to the
            // HTTP failure below.
            if (response.isSuccessful && body != null) {
                // A body that reports success but carries null data is still treated as a failure.
                return@withContext if (body.isSuccess && body.data != null) {
                    Result.success(body.data)
                } else {
                    Log.e(TAG, "列表失败 code=${body.code} exp=${body.exp} msg=${body.msg}")
                    // The code falls back to -1 when absent, and the message prefers msg, then
                    // exp, then an empty string.
                    Result.failure(ToocleChatException(body.code ?: -1, body.msg ?: body.exp ?: ""))
                }
            }
            Log.e(TAG, "列表失败 HTTP ${response.code()}")
            // For example, a 500 response yields ToocleChatException(500, response.message()).
            return@withContext Result.failure(ToocleChatException(response.code(), response.message()))
        } catch (e: Exception) {
            Log.e(TAG, "列表异常", e)
            // Code -1 here is the same value used for body failures without a code, so callers
            // cannot tell the two apart by code alone.
            return@withContext Result.failure(ToocleChatException(-1, e.message ?: "list failed"))
        }
    }

    /**
     * Same request and failure mapping as getList, but for one shop selected by id.
     */
    suspend fun getDetail(login: String, token: String, id: Int): Result<AiShopDetail> = withContext(Dispatchers.IO) {
        try {
            val response = api.detail(login = login, token = token, id = id)
            val body = response.body()
            if (response.isSuccessful && body != null) {
                return@withContext if (body.isSuccess && body.data != null) {
                    Result.success(body.data)
                } else {
                    Log.e(TAG, "详情失败 code=${body.code} exp=${body.exp} msg=${body.msg}")
                    Result.failure(ToocleChatException(body.code ?: -1, body.msg ?: body.exp ?: ""))
                }
            }
            Log.e(TAG, "详情失败 HTTP ${response.code()}")
            return@withContext Result.failure(ToocleChatException(response.code(), response.message()))
        } catch (e: Exception) {
            Log.e(TAG, "详情异常", e)
            return@withContext Result.failure(ToocleChatException(-1, e.message ?: "detail failed"))
        }
    }

    /**
     * 大小 > 20MB 直接拦截不上传。
     * 上传 multipart：file（PDF 字节）+ u_alias + token → action=upload_file_app，type="file"。
     * 成功回 AiShopUploadResponse，name 为空白时用本地显示名。
     */
    suspend fun uploadPdf(
        login: String,
        token: String,
        resolver: ContentResolver,
        uri: Uri
    ): Result<AiShopUploadResponse> = withContext(Dispatchers.IO) {
        try {
            // 客户端大小校验，本地拦截
            val displayName = displayName(resolver, uri)
            // The descriptor is only used for its length; if it is null the check is skipped and
            // the upload proceeds. Example: a 25 MB file is 26,214,400 bytes, which exceeds
            // 20,971,520, so the function returns ERR_FILE_TOO_LARGE before reading any bytes.
            resolver.openAssetFileDescriptor(uri, "r")?.use { afd ->
                if (afd.length > MAX_PDF_BYTES) {
                    return@withContext Result.failure(
                        ToocleChatException(
                            ERR_FILE_TOO_LARGE,
                            "pdf too large"
                        )
                    )
                }
            }
            // 读字节
            val bytes = resolver.openInputStream(uri)?.use { it.readBytes() }
                ?: return@withContext Result.failure(ToocleChatException(-1, "cannot read pdf"))
            // Media type for the plain form fields; toMediaTypeOrNull gives null rather than
            // throwing if the string does not parse.
            val textMediaType = "text/plain; charset=utf-8".toMediaTypeOrNull()
            // A provider that reports no type falls back to application/pdf, and toSafeMediaType
            // covers a type string that cannot be parsed.
            val mime = resolver.getType(uri) ?: "application/pdf"
            val reqFile = bytes.toRequestBody(mime.toSafeMediaType())
            // The part is sent under the form name "file", with the resolved display name as its
            // filename.
            val filePart = MultipartBody.Part.createFormData("file", displayName, reqFile)
            val u_alias = login.toRequestBody(textMediaType)
            val token_body = token.toRequestBody(textMediaType)
            // The type and action values are fixed constants; only the user fields and the file
            // part vary between calls.
            val response = uploadApi.uploadTaskFile(
                module = "file",
                function = "upload_file_app",
                login = u_alias,
                token = token_body,
                file = filePart
            )
            val body = response.body()
            if (response.isSuccessful && body != null) {
                return@withContext if (body.isSuccess) {
                    Log.d(TAG, "PDF 上传成功 file=${body.file} name=${body.name}")
                    // name 为空白时用本地显示名兜底
                    val safeName = body.name.takeIf { it.isNotBlank() } ?: displayName
                    // copy replaces only name, so the server's file path and other fields pass
                    // through unchanged.
                    Result.success(body.copy(name = safeName))
                } else {
                    Log.e(TAG, "PDF 上传失败 code=${body.code} exp=${body.exp}")
                    // Unlike getList, code and exp are passed on as they are, with no fallback
                    // values.
                    Result.failure(ToocleChatException(body.code, body.exp))
                }
            }
            Log.e(TAG, "PDF 上传失败 HTTP ${response.code()}")
            return@withContext Result.failure(ToocleChatException(response.code(), response.message()))
        } catch (e: Exception) {
            Log.e(TAG, "PDF 上传异常", e)
            return@withContext Result.failure(ToocleChatException(-1, e.message ?: "upload failed"))
        }
    }

    /** 取文件显示名；取不到时用 uri 末段，再不行用 file.pdf。 */
    private fun displayName(resolver: ContentResolver, uri: Uri): String {
        // A null cursor or a query without a usable row skips straight to the uri fallback.
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            val idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            // getColumnIndex returns -1 when the provider does not supply the column, which this
            // guard rejects.
            if (idx >= 0 && cursor.moveToFirst()) {
                val n = cursor.getString(idx)
                if (!n.isNullOrBlank()) return n
            }
        }
        // Example: a last segment of "primary:Download/a.pdf" yields "a.pdf"; a blank or missing
        // segment yields "file.pdf".
        return uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotBlank() } ?: "file.pdf"
    }

    /**
     * Example: "pdf" alone is not a valid type/subtype pair, so it becomes
     * application/octet-stream.
     */
    private fun String.toSafeMediaType(): okhttp3.MediaType {
        return toMediaTypeOrNull() ?: "application/octet-stream".toMediaType()
    }

    /**
     * 店铺授权提交。url / file 为空白时不传。
     */
    suspend fun change(
        login: String,
        token: String,
        id: Int?,
        url: String?,
        file: String?
    ): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            // Blank strings are turned into null, so "   " for url is passed as null, the same as
            // no value.
            val response = api.change(
                login = login,
                token = token,
                id = id,
                url = url?.takeIf { it.isNotBlank() },
                file = file?.takeIf { it.isNotBlank() }
            )
            val body = response.body()
            if (response.isSuccessful && body != null) {
                // Only the success flag is read; nothing else from the body is returned.
                return@withContext if (body.isSuccess) {
                    Result.success(Unit)
                } else {
                    Log.e(TAG, "提交失败 code=${body.code} exp=${body.exp}")
                    Result.failure(ToocleChatException(body.code, body.exp))
                }
            }
            Log.e(TAG, "提交失败 HTTP ${response.code()}")
            return@withContext Result.failure(ToocleChatException(response.code(), response.message()))
        } catch (e: Exception) {
            Log.e(TAG, "提交异常", e)
            return@withContext Result.failure(ToocleChatException(-1, e.message ?: "change failed"))
        }
    }

    /**
     * 申请 AI 翻译投放。
     */
    suspend fun transChange(
        login: String,
        token: String,
        lanStr: String,
        id: Int?
    ): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            // lanStr is passed through unchanged, and id may be null.
            val response = api.transChange(
                login = login,
                token = token,
                lanStr = lanStr,
                id = id
            )
            val body = response.body()
            if (response.isSuccessful && body != null) {
                return@withContext if (body.isSuccess) {
                    Result.success(Unit)
                } else {
                    Log.e(TAG, "翻译申请失败 code=${body.code} exp=${body.exp}")
                    Result.failure(ToocleChatException(body.code, body.exp))
                }
            }
            Log.e(TAG, "翻译申请失败 HTTP ${response.code()}")
            return@withContext Result.failure(ToocleChatException(response.code(), response.message()))
        } catch (e: Exception) {
            Log.e(TAG, "翻译申请异常", e)
            return@withContext Result.failure(ToocleChatException(-1, e.message ?: "trans change failed"))
        }
    }

    /**
     * 拉 AI-Shop 翻译详情。
     * 无店铺（isNoActiveShop）也按成功返回，由调用方分流；其余非成功 code 走 Result.failure。
     */
    suspend fun transDetail(
        login: String, token: String
    ): Result<AiShopTransDetailResponse> = withContext(Dispatchers.IO) {
        try {
            val response = api.transDetail(login = login, token = token)
            val body = response.body()
            if (response.isSuccessful && body != null) {
                // isNoActiveShop is checked alongside isSuccess, so either flag alone produces a
                // success result, and callers must check isNoActiveShop before relying on the
                // detail data.
                if (body.isNoActiveShop || body.isSuccess) {
                    return@withContext Result.success(body)
                }
                Log.e(TAG, "翻译详情失败 code=${body.code} exp=${body.exp}")
                return@withContext Result.failure(ToocleChatException(body.code, body.exp))
            }
            Log.e(TAG, "翻译详情失败 HTTP ${response.code()}")
            return@withContext Result.failure(ToocleChatException(response.code(), response.message()))
        } catch (e: Exception) {
            Log.e(TAG, "翻译详情异常", e)
            // As in the other methods, any exception, including a failure while parsing the body,
            // maps to code -1.
            return@withContext Result.failure(ToocleChatException(-1, e.message ?: "trans detail failed"))
        }
    }
}
