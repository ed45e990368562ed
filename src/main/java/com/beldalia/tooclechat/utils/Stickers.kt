/*
 * Converts chat-message sticker markup between its forms: `[FACE]` tags, `<img>` tags, full
 * sticker URLs and the private-use characters held in the input-box draft. `split` is the shared
 * tokenizer: `canonical` and `containsSticker` work on its parts, while `resolveUrl` and
 * `isSticker` only accept content that is a single sticker as a whole. `draftChar`, `draftToBody`
 * and `sendBody` turn picked stickers into the sent `[FACE]` form. `imageModel` picks a bundled
 * drawable by file name before falling back to a network request.
 */
package com.beldalia.tooclechat.utils

import android.content.Context
import com.beldalia.tooclechat.R

/**
 * 表情包处理。
 *
 * 消息里的表情有两种形态，下文的拆分都把两种都认：
 * - `[FACE]101.png[/FACE]`
 * - `<img ... src="https://img.chatapp.example/global/images/im/101.png" ...>`
 */
object Stickers {
    /**
     * Sent as the referer on every network sticker request built in `imageModel`.
     */
    const val REFERER = "https://web.chatapp.example/"
    private const val BASE_URL = "https://img.chatapp.example/global/images/im/"
    /**
     * Sizes both `urls` and the draft character range, so draft codes and list indexes stay
     * one-to-one.
     */
    const val COUNT = 20
    private const val FIRST_INDEX = 101  // slot 0 对应 /im/101.png
    private const val DRAFT_BASE = 0xE000  // Private Use Area 起点，选表情时用作内嵌占位符

    /**
     * Index i maps to file `i + FIRST_INDEX`, so index 0 is 101.png and index 19 is 120.png.
     */
    val urls: List<String> = List(COUNT) { BASE_URL + "${it + FIRST_INDEX}.png" }

    // 已入包文件名 → APK 内 drawable 资源
    private val localFaceIds: Map<String, Int> = mapOf(
        "101.png" to R.drawable.face_101,
        "102.png" to R.drawable.face_102,
        "103.png" to R.drawable.face_103,
        "104.png" to R.drawable.face_104,
        "105.png" to R.drawable.face_105,
        "106.png" to R.drawable.face_106,
        "107.png" to R.drawable.face_107,
        "108.png" to R.drawable.face_108,
        "109.png" to R.drawable.face_109,
        "110.png" to R.drawable.face_110,
        "111.png" to R.drawable.face_111,
        "112.png" to R.drawable.face_112,
        "113.png" to R.drawable.face_113,
        "114.png" to R.drawable.face_114,
        "115.png" to R.drawable.face_115,
        "116.png" to R.drawable.face_116,
        "117.png" to R.drawable.face_117,
        "118.png" to R.drawable.face_118,
        "119.png" to R.drawable.face_119,
        "120.png" to R.drawable.face_120,
    )

    /**
     * Used with `matchEntire`, so the whole trimmed body must be one tag; the file name is 1 to 3
     * digits plus gif or png.
     */
    private val facePattern = Regex("\\[FACE\\](\\d{1,3}\\.(?:gif|png))\\[/FACE\\]")
    private val plainPattern = Regex("^https://img\\.chatapp\\.example/global/images/im/\\d{1,3}\\.(?:gif|png)\$")
    private val imgSrcPattern = Regex("src\\s*=\\s*[\"']?(https://img\\.chatapp\\.example/global/images/im/\\d{1,3}\\.(?:gif|png))")
    /**
     * Group 1 is filled for the `[FACE]` form and group 2 for the `<img>` form; only one of them
     * is non-empty per match.
     */
    private val anySticker = Regex("\\[FACE\\](\\d{1,3}\\.(?:gif|png))\\[/FACE\\]|<img[^>]*?src\\s*=\\s*[\"']?(https://img\\.chatapp\\.example/global/images/im/\\d{1,3}\\.(?:gif|png))[^>]*>")

    // 仅当内容里有 &lt; 时才做 HTML 实体还原
    private fun unescapeHtml(text: String): String {
        if (!text.contains("&lt;")) return text
        // `&amp;` is replaced last, so `&amp;lt;` becomes the literal `&lt;` and not `<`.
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
            .replace("&#39;", "'").replace("&amp;", "&")
    }

    // 先交给 MessageAttachments；否则把表情标签统一为完整 URL 并去掉首尾空白。
    fun canonical(content: String): String {
        // An attachment form takes priority over any sticker handling.
        MessageAttachments.canonical(content)?.let { return it }
        val parts = split(content)
        val single = parts.singleOrNull()
        // Plain text skips rebuilding; a lone Face part falls through and becomes its bare URL.
        if (single is Part.Text) return single.text.trim()
        val builder = StringBuilder(content.length)
        for (part in parts) {
            when (part) {
                is Part.Text -> builder.append(part.text)
                is Part.Face -> builder.append(part.url)
            }
        }
        // For example, " hi [FACE]101.png[/FACE] " becomes "hi " followed by the 101.png URL, then
        // trimmed.
        return builder.toString().trim()
    }

    /**
     * True if a sticker appears anywhere in the content, unlike `isSticker`, which needs the whole
     * content to be one sticker.
     */
    fun containsSticker(content: String): Boolean = split(content).any { it is Part.Face }

    // ── 输入框草稿占位符 ──────────────────────────────────────────────────
    // 每个表情对应一个 PUA 字符放进输入框，发送时由 [draftToBody] 映射回 [FACE] 标签。

    fun isDraftChar(c: Char): Boolean = c.code in DRAFT_BASE until DRAFT_BASE + COUNT

    /**
     * For example, the character with code DRAFT_BASE + 3 maps to urls[3], which is 104.png.
     */
    fun draftFaceUrl(c: Char): String? = if (isDraftChar(c)) urls[c.code - DRAFT_BASE] else null

    /** 把 url 转成 PUA 占位字符；不属于 [urls] 返回 null。 */
    fun draftChar(url: String): Char? =
        urls.indexOf(url).let { if (it < 0) null else Char(it + DRAFT_BASE) }

    /**
     * For example, "hi" plus the character with code DRAFT_BASE becomes "hi[FACE]101.png[/FACE]";
     * all other characters are copied unchanged.
     */
    fun draftToBody(draft: String): String = buildString(draft.length) {
        for (ch in draft) {
            val url = draftFaceUrl(ch)
            if (url != null) append(sendBody(url)) else append(ch)
        }
    }

    /**
     * Keeps only the text after the last '/', or the whole string if it has no '/'.
     */
    fun sendBody(url: String): String = "[FACE]" + url.substringAfterLast('/', url) + "[/FACE]"

    fun isSticker(content: String): Boolean = resolveUrl(content) != null

    /** 消息内容拆分后的一段 */
    sealed interface Part {
        /** 文本内容 */
        data class Text(val text: String) : Part {}
        /** 表情包 */
        data class Face(val url: String) : Part {}
    }

    /**
     * 把一句话里的所有表情包 token（`[FACE]` 形 + `<img>` 形）展开成 [Part.Text] + [Part.Face] 的序列。
     *
     * 返回列表非空；没有表情时为 `[Part.Text(content)]`。
     */
    fun split(content: String): List<Part> {
        val text = if (content.contains("&lt;")) unescapeHtml(content) else content
        val matches = anySticker.findAll(text).toList()
        // Without matches, the one Text part holds the unescaped text, not the raw input.
        if (matches.isEmpty()) return listOf(Part.Text(text))
        val items = ArrayList<Part>(matches.size * 2 + 1)
        var idx = 0
        for (m in matches) {
            // Text parts are only added for non-empty gaps, so stickers placed side by side yield
            // consecutive Face parts.
            if (m.range.first > idx) {
                items += Part.Text(text.substring(idx, m.range.first))
            }
            val g1 = m.groupValues[1]
            // A `[FACE]` file name gets BASE_URL prepended, `.gif` included; the `<img>` form
            // already carries the full src.
            val href = if (g1.isNotEmpty()) BASE_URL + g1 else m.groupValues[2]
            items += Part.Face(href)
            // `range.last` is inclusive, hence the +1.
            idx = m.range.last + 1
        }
        if (idx < text.length) items += Part.Text(text.substring(idx))
        return items
    }

    /**
     * Matches by file name only, so any path ending in a bundled name hits; gif names and numbers
     * outside 101–120 return null.
     */
    fun localResId(url: String): Int? = localFaceIds[url.substringAfterLast('/', url)]

    /** 解析为可加载的 URL：`[FACE]..[/FACE]` 拼成完整 URL、完整表情 URL 原样、`<img .../>` 取 src；否则 null。 */
    fun resolveUrl(content: String): String? {
        val body = content.trim()
        facePattern.matchEntire(body)?.let { return BASE_URL + it.groupValues[1] }
        if (plainPattern.matches(body)) return body
        val unescaped = unescapeHtml(body)
        // Only `<img>` tags closed with "/>" are accepted here; the first src in the tag is used.
        if (unescaped.startsWith("<img") && unescaped.endsWith("/>")) {
            imgSrcPattern.find(unescaped, 0)?.let { return it.groupValues[1] }
        }
        return null
    }

    // ── Compose 图片加载 ──────────────────────────────────────────────────

    /** 已入包的表情用本地资源，否则构造带 [REFERER] 的网络图片请求。 */
    fun imageModel(context: Context, url: String): Any =
        localResId(url) ?: NetworkUtils.buildImageRequest(context, url, REFERER)
}
