/*
 * Finds at most one attachment in a message body, either an image URL or a file URL with a name,
 * and turns it back into bracket tags (canonical) or a short label (summary). Both of those return
 * null exactly when parse does. parse first tries the bracket tags on the trimmed text. Only if
 * the text looks like HTML does it decode entities and then search, in order, for file links,
 * image src attributes and any bare attachment URL. The object keeps no state, and its regexes are
 * compiled once.
 */
package com.beldalia.tooclechat.utils

/**
 * 解析消息正文中的图片/文件附件。
 *
 * 兼容两种格式：
 * 1. 标签形式：
 *    - 图片：`[IMG]url[/IMG]`
 *    - 文件：`[FILE]url[/FILE][FILE_NAME]文件名[/FILE_NAME]`
 * 2. 原始 HTML（可能经过实体转义）：
 *    - 图片：`<img src=url ...>`
 *    - 文件：`<a href=url ...><span class=filetext1 ...>文件名</span></a>`
 *
 * [canonical] 把识别出的附件归一成标签形式。
 */
object MessageAttachments {

    // URL 以空白或方括号作为终止符
    private val imageTag = Regex("""\[IMG\](https?://[^\s\[\]]+)\[/IMG\]""")
    /**
     * The name group rejects square brackets, so a file name containing [ or ] makes the whole tag
     * fail and parse falls through to the HTML checks.
     */
    private val fileTag = Regex(
        """\[FILE\](https?://[^\s\[\]]+)\[/FILE\]\[FILE_NAME\]([^\[\]]+)\[/FILE_NAME\]"""
    )

    /**
     * Group 1 stops at whitespace, quotes or angle brackets, so quoted and unquoted src values
     * both give just the URL.
     */
    private val imageSrcTag =
        Regex("""src\s*=\s*["']?(https?://[^\s"'<>]*chathost\.example/msg/image/[^\s"'<>]+)""")
    // 兜底：在整段文本中直接扫描附件 URL
    private val albumUrlAnywhere =
        Regex("""https?://[^\s"'<>]*chathost\.example/msg/(?:image|file)/[^\s"'<>]+""")
    private val fileHrefTag =
        Regex("""href\s*=\s*["']?(https?://[^\s"'<>]*chathost\.example/msg/file/[^\s"'<>]+)""")
    /**
     * The match is non-greedy with DOT_MATCHES_ALL, so it captures the text of the first filetext1
     * span even across line breaks; any tags inside the span stay in the name.
     */
    private val fileNameSpan =
        Regex("""<span[^>]*class\s*=\s*["']?filetext1["']?[^>]*>(.*?)</span>""", RegexOption.DOT_MATCHES_ALL)

    sealed interface Attachment {
        data class Image(val url: String) : Attachment
        /** [name] 为文件名。 */
        data class File(val url: String, val name: String) : Attachment
    }

    /**
     * 把正文中识别出的附件归一成 `[IMG]url[/IMG]` / `[FILE]url[/FILE][FILE_NAME]name[/FILE_NAME]` 形式；
     * 没有附件时返回 null。
     */
    fun canonical(content: String): String? {
        val attachment = parse(content) ?: return null
        return when (attachment) {
            is Attachment.Image -> "[IMG]${attachment.url}[/IMG]"
            is Attachment.File -> "[FILE]${attachment.url}[/FILE][FILE_NAME]${attachment.name}[/FILE_NAME]"
        }
    }

    fun summary(content: String, imageLabel: String, fileLabel: String): String? =
        when (val attachment = parse(content) ?: return null) {
            is Attachment.Image -> imageLabel
            is Attachment.File -> "$fileLabel ${attachment.name}"
        }

    fun parse(content: String): Attachment? {
        val trimmed = content.trim()
        // An image tag wins over a file tag when a body holds both, and only the first match of
        // each pattern is used.
        imageTag.find(trimmed)?.let { m ->
            val url = m.groupValues[1]
            return Attachment.Image(url)
        }
        fileTag.find(trimmed)?.let { m ->
            val url = m.groupValues[1]
            val name = m.groupValues[2]
            return Attachment.File(url, name)
        }

        // This cheap gate keeps plain text away from unescaping and the HTML regexes; "href" is
        // matched anywhere, in any case.
        val looksLikeHtml = trimmed.contains("<img", ignoreCase = true) ||
            trimmed.contains("&lt;img", ignoreCase = true) ||
            trimmed.contains("href", ignoreCase = true)
        if (!looksLikeHtml) return null

        val unescaped = unescapeHtml(trimmed)

        // File links are checked before images, so an HTML body containing both yields a File.
        fileHrefTag.find(unescaped)?.let { hrefMatch ->
            val url = hrefMatch.groupValues[1]
            val name = fileNameSpan.find(unescaped)?.groupValues?.get(1)?.trim()?.takeIf { it.isNotEmpty() }
                ?: url.substringBefore('?').substringAfterLast('/')
            return Attachment.File(url, name)
        }
        val imgUrl = imageSrcTag.find(unescaped)?.groupValues?.get(1)
            ?: albumUrlAnywhere.find(unescaped)?.value
        if (!imgUrl.isNullOrBlank()) {
            return Attachment.Image(imgUrl)
        }
        return null
    }

    /**
     * 解码常见 HTML 实体（`&lt;`、`&gt;`、`&quot;`、`&#39;`、`&amp;`），`&amp;` 最后处理；
     * 其他实体保留原文。
     */
    private fun unescapeHtml(raw: String): String = raw
        .replace("&lt;", "<")
        .replace("&gt;", ">")
        .replace("&quot;", "\"")
        .replace("&#39;", "'")
        .replace("&amp;", "&")
}
