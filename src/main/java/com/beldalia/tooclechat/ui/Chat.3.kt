/*
 * Renders the chat message content in Compose. TextBubble runs the message text through
 * Stickers.split, and the result drives three things: whether inline sticker images are used, how
 * the annotated string is built, and whether a translation line may appear. When a sticker URL is
 * passed, only that image is shown, with no bubble. TimelineBubble renders a centered timestamp
 * whose format depends on whether the date is today.
 */
package com.beldalia.tooclechat.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.beldalia.tooclechat.model.InstantMessage
import com.beldalia.tooclechat.ui.theme.colorBubbleOutgoingText
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.ui.theme.colorSecondaryText
import com.beldalia.tooclechat.ui.theme.colorSurface
import com.beldalia.tooclechat.utils.Stickers
import com.beldalia.tooclechat.utils.chatItemBackground
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// ── Text bubble ───────────────────────────────────────────────────────────────

@Composable
private fun TextBubble(
    message: InstantMessage,
    stickerUrl: String?,
    mine: Boolean,
    onResend: (InstantMessage) -> Unit
) {
    val context = LocalContext.current
    // Keyed on the content, so the split runs again only when the message text changes, not on
    // every recomposition.
    val parts = remember(message.content) { Stickers.split(message.content) }
    // Any face part switches on the inline-content path below and also suppresses the translation
    // line for incoming messages.
    val hasFaces = parts.any { it is Stickers.Part.Face }
    // Leave room on the side opposite the sender for the send-state indicator.
    val insetModifier = Modifier
        .padding(
            start = if (mine) 24.dp else 0.dp,
            end = if (!mine) 28.dp else 0.dp
        )
    Box {
        // It is drawn first in the Box, so the sticker or bubble added after it paints over it
        // wherever they overlap.
        SendStateIndicator(message, mine, onResend)
        if (stickerUrl != null) {
            // Sticker-only message: show just the image, no bubble.
            val model = remember(stickerUrl, context) { Stickers.imageModel(context, stickerUrl) }
            AsyncImage(
                model = model,
                contentDescription = null,
                modifier = insetModifier.size(24.dp),
                contentScale = ContentScale.Fit
            )
        } else {
            // One "sticker" key serves every face. Each occurrence passes its own URL as the
            // alternate text, which comes back to the content lambda as url, so a single entry can
            // draw different images.
            val inline = if (hasFaces) {
                mapOf(
                    "sticker" to
                        InlineTextContent(
                            Placeholder(
                                width = 22.sp,
                                height = 22.sp,
                                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                            )
                        ) { url ->
                            val model = remember(context, url) {
                                Stickers.imageModel(context, url)
                            }
                            AsyncImage(
                                model = model,
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Fit
                            )
                        }
                )
            } else {
                // With no faces, no placeholders are appended, so no inline content is needed.
                emptyMap<String, InlineTextContent>()
            }
            // Modifier order matters here: the inset padding sits outside the background, so the
            // gap stays transparent, and the inner 12×10 dp padding sits inside the bubble.
            val bubble = insetModifier
                .chatItemBackground(mine)
                .padding(horizontal = 12.dp, vertical = 10.dp)
            SelectionContainer(modifier = bubble) {
                val text = buildAnnotatedString {
                    // Without faces, the raw content is appended unchanged, and the parts list is
                    // ignored.
                    if (!hasFaces) {
                        append(message.content)
                    } else {
                        // For example, parts Text("a"), Face(u), Text("b") give "a", then a 22 sp
                        // placeholder that loads u, then "b".
                        for (part in parts) {
                            when (part) {
                                is Stickers.Part.Text -> append(part.text)
                                is Stickers.Part.Face ->
                                    appendInlineContent("sticker", part.url)
                            }
                        }
                    }
                }
                // Outgoing and incoming bubbles differ only in text color; the size and line
                // height are shared.
                Text(
                    text = text,
                    color = if (mine) colorBubbleOutgoingText else colorOnSurface,
                    fontSize = 15.sp,
                    textAlign = TextAlign.Start,
                    lineHeight = 22.sp,
                    inlineContent = inline,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
    // Translated text under the incoming bubble, skipped when there is no
    // translation or it is identical to the original text.
    if (!mine && !hasFaces) {
        val tr = message.translate
        if (!tr.isNullOrEmpty() && tr != message.content) {
            // The translation has its own SelectionContainer, so it can be selected apart from the
            // bubble text.
            SelectionContainer {
                Text(
                    text = tr,
                    modifier = Modifier
                        .padding(top = 4.dp, end = 28.dp)
                        .background(colorSurface, RoundedCornerShape(8.dp))
                        .padding(8.dp),
                    color = colorSecondaryText,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Start,
                    lineHeight = 20.sp,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

// ── Timeline bubble ───────────────────────────────────────────────────────────

@Composable
private fun TimelineBubble(timestamp: Long) {
    // isToday compares the message date against the current time taken on each composition.
    val date = Date(timestamp)
    val now  = Date()
    // A timestamp from today shows as "14:05". An older one shows month and day first, as "03-07
    // 14:05", with no year.
    val formatted =
        (if (isToday(date, now)) SimpleDateFormat("HH:mm", Locale.getDefault())
        else SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())).format(date)

    // Full width combined with centered alignment places the stamp in the middle of the row.
    Text(
        text = formatted,
        modifier = Modifier.fillMaxWidth(),
        color = colorSecondaryText,
        textAlign = TextAlign.Center
    )
}
