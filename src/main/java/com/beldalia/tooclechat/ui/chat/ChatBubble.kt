/*
 * Models the visual kind of each chat message as a closed set of bubble variants, so a when over
 * ChatBubble must handle every case.
 */
package com.beldalia.tooclechat.ui.chat

sealed interface ChatBubble {

    /** 时间线气泡。 */
    data object Timeline : ChatBubble

    /** 拉黑等系统提示。 */
    data object SystemTip : ChatBubble

    data class Image(val url: String) : ChatBubble

    data class Video(val url: String) : ChatBubble

    data class Audio(val url: String) : ChatBubble

    /**
     * The file name is kept separately from the URL so that it can be shown as is.
     */
    data class File(
        val url: String,
        val name: String,
    ) : ChatBubble

    /** 文字消息，可带表情图 [stickerUrl]。 */
    data class Text(
        val stickerUrl: String? = null,
    ) : ChatBubble

    /** 是否绘制消息气泡背景（仅文字消息绘制，图片/语音/视频等不画）。 */
    val hasBubbleBackground: Boolean
        get() = this is Text
}
