/*
 * Maps a message's type and raw content to the ChatBubble that renders it. Image, video and audio
 * take their URL from a parsed attachment, or from the trimmed raw content when nothing parses.
 * FILE prefers a parsed File attachment and otherwise derives a name from the URL. Any other type
 * is checked for an attachment and becomes Text only when none parses.
 */
package com.beldalia.tooclechat.ui.chat

import com.beldalia.tooclechat.model.MessageType
import com.beldalia.tooclechat.utils.MessageAttachments

fun resolveChatBubble(
    type: MessageType,
    content: String,
    stickerUrl: String?,
): ChatBubble =
    when (type) {
        MessageType.TIMELINE -> ChatBubble.Timeline
        MessageType.BLOCK -> ChatBubble.SystemTip
        // Content that parses as a File attachment still yields that file's URL here.
        MessageType.IMAGE -> ChatBubble.Image(content.attachmentUrl())
        MessageType.VIDEO -> ChatBubble.Video(content.attachmentUrl())
        MessageType.AUDIO -> ChatBubble.Audio(content.attachmentUrl())
        MessageType.FILE -> {
            when (val att = MessageAttachments.parse(content)) {
                is MessageAttachments.Attachment.File ->
                    ChatBubble.File(url = att.url, name = att.name)
                else ->
                    ChatBubble.File(
                        url = content.attachmentUrl(),
                        name = content.fileName(),
                    )
            }
        }
        else ->
            when (val att = MessageAttachments.parse(content)) {
                is MessageAttachments.Attachment.Image -> ChatBubble.Image(att.url)
                is MessageAttachments.Attachment.File ->
                    ChatBubble.File(url = att.url, name = att.name)
                // stickerUrl is used only on this path and is ignored for every other bubble.
                null -> ChatBubble.Text(stickerUrl = stickerUrl)
            }
    }

private fun String.attachmentUrl(): String =
    when (val att = MessageAttachments.parse(this)) {
        is MessageAttachments.Attachment.Image -> att.url
        is MessageAttachments.Attachment.File -> att.url
        // Unparsed content is treated as a bare URL.
        null -> trim()
    }

private fun String.fileName(): String {
    val url = attachmentUrl()
    // For example, "/files/report.pdf?v=2" gives "report.pdf". A URL with no slash is kept whole,
    // up to any query.
    return url.substringBefore('?').substringAfterLast('/')
}
