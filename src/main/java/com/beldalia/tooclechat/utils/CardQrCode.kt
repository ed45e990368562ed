package com.beldalia.tooclechat.utils

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import org.json.JSONObject
import com.google.zxing.qrcode.QRCodeWriter
import java.util.EnumMap

/**
 * 名片二维码：生成 + 解析。
 *
 * ## 编码格式
 *
 * ```
 * chatglobal://card?login=<account>&name=<nickname>&url=<headPortraitUrl>
 * ```
 *
 * - `login`（必填）：对方账号
 * - `name`（可选）：昵称
 * - `url`（可选）：头像 URL
 *
 * ## 解析规则
 *
 * - 去掉首尾空白与 NUL 后为空或超过 2048 字符 → 丢弃
 * - 以 `{` 开头 → 按 JSON 解析，取 `login`（为空白时取 `account`）
 * - 带 scheme 的 URI → 取查询参数 `login`，或路径含 `card` 时取最后一段
 * - 长度在 [5, 65) 之间、不含被拒字符且形如账号 → 按裸账号对待
 */
object CardQrCode {
    private const val TAG = "CardQrCode"

    /** 二维码 URI 的 scheme。 */
    private const val SCHEME = "chatglobal"

    /** 编码时使用的 host，作为卡片类二维码的识别标识。 */
    private const val HOST = "card"
    /**
     * 用户名片载荷；编码时空白的 name / url 不会出现在查询串中。
     */
    data class Payload(
        val login: String,
        val name: String = "",
        val url: String = "",
    )

    fun encode(payload: Payload): String {
        val builder = Uri.Builder()
            .scheme(SCHEME)
            .authority(HOST)
            .appendQueryParameter("login", payload.login.trim())
        if (payload.name.isNotEmpty() && !payload.name.isBlank()) {
            builder.appendQueryParameter("name", payload.name.trim())
        }
        if (payload.url.isNotEmpty() && !payload.url.isBlank()) {
            builder.appendQueryParameter("url", payload.url.trim())
        }
        return builder.build().toString()
    }

    /**
     * 解析二维码内容。
     *
     * 命中返回 [Payload]；非本产品二维码返回 `null`，由调用方决定是否提示用户。
     */
    fun parse(raw: String?): Payload? {
        if (raw.isNullOrBlank()) return null
        val text = raw.trim().stripNulls()
        if (text.isEmpty() || text.length > MAX_QR_LENGTH) return null

        // 载荷以 `{` 开头时按 JSON 解析。
        if (text.startsWith("{")) {
            return runCatching {
                val obj = JSONObject(text)
                // login takes precedence. account is read only when login is blank, and a blank
                // result from both yields null.
                val login = obj.optString("login").takeIf { it.isNotBlank() }
                    ?: obj.optString("account")
                if (login.isBlank()) null
                else Payload(login = login, name = obj.optString("name"), url = obj.optString("url"))
            }.getOrElse {
                // Malformed JSON is logged with its full text and treated as not a card.
                Log.w(TAG, "JSON 载荷解析失败：$text", it)
                null
            }
        }

        // 带 scheme 的 URI：取查询参数 login，或路径中含 `card` 时取最后一段。
        val uri = runCatching { Uri.parse(text) }.getOrNull()
        // Any text that has a scheme ends in this branch with a payload or null. It never falls
        // through to the bare-account check.
        if (uri != null && !uri.scheme.isNullOrBlank()) {
            if (uri.isOpaque) return null
            val loginParam = uri.getQueryParameter("login")
            if (!loginParam.isNullOrBlank()) {
                val trimmed = loginParam.trim()
                return Payload(
                    login = trimmed,
                    name = uri.getQueryParameter("name").orEmpty(),
                    url = uri.getQueryParameter("url").orEmpty(),
                )
            }
            val last = uri.lastPathSegment
            if (last == HOST || uri.pathSegments.contains(HOST)) {
                // 路径最后一段作为账号
                val loginFromPath = uri.pathSegments.lastOrNull()
                if (!loginFromPath.isNullOrBlank() && loginFromPath != HOST) {
                    return Payload(login = loginFromPath)
                }
            }
            return null
        }

        // 裸账号：长度 5~64、不含被拒字符且形如账号。
        if (text.length in 5..64 && text.none { it.isWhitespace() } && text.looksLikeAccount()) {
            return Payload(login = text)
        }
        return null
    }

    /**
     * 将内容渲染为二维码位图。
     *
     * @param marginPx 二维码四周留白（ZXing MARGIN），默认 0
     */
    fun bitmap(text: String, sizePx: Int, marginPx: Int = 0): Bitmap? {
        // Empty text or a non-positive size returns null without encoding.
        if (text.isEmpty() || sizePx <= 0) return null
        // Any encoding or bitmap error is logged and turned into null.
        return runCatching {
            val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java).apply {
                put(EncodeHintType.CHARACTER_SET, "UTF-8")
                put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M)
                put(EncodeHintType.MARGIN, marginPx)
            }
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, sizePx, sizePx, hints)
            // The bitmap takes the matrix's own width and height rather than sizePx directly.
            val w = matrix.width
            val h = matrix.height
            val pixels = IntArray(w * h)
            for (y in 0 until h) {
                val offset = y * w
                for (x in 0 until w) {
                    // Pixels are row-major with stride w. Set modules are opaque black and the
                    // others opaque white.
                    pixels[offset + x] = if (matrix.get(x, y)) 0xFF000000.toInt() else 0xFFFFFFFF.toInt()
                }
            }
            val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            bmp.setPixels(pixels, 0, w, 0, 0, w, h)
            bmp
        }.onFailure { Log.e(TAG, "出码失败", it) }.getOrNull()
    }

    /** 二维码内容的长度上限。 */
    private const val MAX_QR_LENGTH = 2048

    /** 判断文本是否像账号：带 `@` 时要求 `@` 前非空且 `@` 后含 `.`。 */
    private fun String.looksLikeAccount(): Boolean {
        if (!contains("@")) {
            // 没有 `@` 时，账号只能由字母数字及 `_-.` 组成。
            return all { it.isLetterOrDigit() || it == '_' || it == '-' || it == '.' }
        }
        val local = substringBefore("@")
        val domain = substringAfter("@")
        return local.isNotEmpty() && domain.contains(".")
    }

    /** 去掉首尾的 NUL 字符。 */
    private fun String.stripNulls(): String = trim('\u0000')
}
