/*
 * Renders chat message rows and the chat input bar with Jetpack Compose. ChatItem turns each
 * message into a ChatBubble case through resolveChatBubble and wraps the chosen bubble in
 * MessageRow. MessageRow puts the avatar on the outer edge: left for other people's messages,
 * right for the user's own. BottomBar writes the draft into a MutableState<TextFieldValue> that
 * the caller owns, and a panel state decides whether the sticker or attach panel shows below the
 * input row. Opening a panel hides the keyboard and clears focus, and focusing the text field
 * closes the panel, so the keyboard and a panel take turns on screen.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.model.InstantMessage
import com.beldalia.tooclechat.ui.chat.ChatBubble
import com.beldalia.tooclechat.ui.chat.resolveChatBubble
import com.beldalia.tooclechat.ui.theme.colorPrimary
import com.beldalia.tooclechat.utils.Stickers

/**
 * The input bar holds a voice icon, the draft field, a sticker toggle and one button that sends
 * when sendMode is true and otherwise toggles the attach panel. Because textState comes from the
 * caller, clearing it after a send also changes the caller's state. When no activePanel is passed,
 * a remembered local state starts at None.
 */
@Composable
private fun BottomBar(
    onSend: (String) -> Unit,
    onPanelSelect: (Boolean) -> Unit = {},
    onCameraClick: () -> Unit = {},
    onFileClick: () -> Unit = {},
    sendMode: Boolean = false,
    onVoiceClick: () -> Unit = {},
    textState: MutableState<TextFieldValue>,
    activePanel: MutableState<ChatBottomPanel> = remember { mutableStateOf(ChatBottomPanel.None) }
) {
    // The controller can be null where no software keyboard is available, which is why togglePanel
    // uses a safe call on it.
    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // The delegate makes every assignment to text write straight into textState, which triggers
    // recomposition.
    var text by textState
    val panel by activePanel
    fun closePanel() { activePanel.value = ChatBottomPanel.None }
    // Pressing the button of the panel that is already open closes it, and any other target
    // switches to that panel. For example, with Sticker open, tapping plus gives Attach, and
    // tapping plus again gives None.
    fun togglePanel(target: ChatBottomPanel) {
        activePanel.value = if (panel == target) {
            ChatBottomPanel.None
        } else {
            // Clearing focus matters here. If the field kept focus, a later tap on it would raise
            // the keyboard without a focus change, so the closePanel call in onFocusChanged would
            // not run.
            focusManager.clearFocus()
            keyboard?.hide()
            target
        }
    }
    Column(
        Modifier
            .fillMaxWidth()
            .imePadding()
            .background(Color(0xFFFFFFFF))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 8.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            IconButton(onClick = { onVoiceClick() }) {
                Icon(
                    painterResource(R.drawable.ic_voice),
                    contentDescription = null,
                    tint = Color.Gray
                )
            }

            TextField(
                value = text,
                onValueChange = { text = it },
                modifier = Modifier
                    .weight(1f)
                    .padding(bottom = 4.dp)
                    .onFocusChanged {
                        // Focusing the field closes any open panel, so the keyboard replaces the
                        // panel instead of stacking on top of it.
                        if (it.isFocused) closePanel()
                    },
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color(0xFFFFFFFF),
                    unfocusedContainerColor = Color(0xFFFFFFFF),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    focusedTextColor = Color(0xFF191919),
                    unfocusedTextColor = Color(0xFF191919),
                    cursorColor = colorPrimary
                ),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                placeholder = {
                    Text(
                        stringResource(R.string.chat_input_hint),
                        fontSize = 16.sp,
                        color = Color.Gray
                    )
                }
            )
            IconButton(onClick = { togglePanel(ChatBottomPanel.Sticker) }) {
                Icon(
                    painterResource(R.drawable.ic_sticker),
                    contentDescription = null,
                    tint = if (panel == ChatBottomPanel.Sticker) colorPrimary else Color.Gray
                )
            }

            // In send mode the button sends the draft, otherwise it toggles the attach panel
            IconButton(
                onClick = {
                    if (sendMode) {
                        // The draft passes through Stickers.draftToBody before trim drops outer
                        // whitespace. After sending, the field resets to empty and any panel
                        // closes.
                        onSend(Stickers.draftToBody(text.text).trim().toString())
                        text = TextFieldValue("")
                        closePanel()
                    } else {
                        togglePanel(ChatBottomPanel.Attach)
                    }
                },
            ) {
                // The icon follows the same sendMode branch as onClick, so it always shows what a
                // tap will do.
                if (sendMode) {
                    Icon(
                        painterResource(R.drawable.ic_send_red),
                        contentDescription = null,
                        tint = colorPrimary
                    )
                } else {
                    Icon(
                        painterResource(R.drawable.ic_plus),
                        contentDescription = null,
                        tint = if (panel == ChatBottomPanel.Attach) colorPrimary else Color.Gray
                    )
                }
            }
        }

        // Panel content is drawn under the input row, and the None case draws nothing.
        when (panel) {
            ChatBottomPanel.Sticker -> StickerPanel(
                onPick = { url ->
                    Stickers.draftChar(url)?.let { token ->
                        val newText = text.text + token
                        text = TextFieldValue(
                            text = newText,
                            selection = TextRange(newText.length),
                        )
                    }
                }
            )
            ChatBottomPanel.Attach -> AttachPanel(
                onCamera = {
                    onCameraClick()
                },
                onFile = {
                    onFileClick()
                },
            )
            ChatBottomPanel.None -> Unit
        }
    }
}

/**
 * The preview starts with the draft "123" and the default sendMode of false, so the plus icon is
 * shown instead of send.
 */
@Preview
@Composable
fun BottomPreView() {
    val textState = remember { mutableStateOf(TextFieldValue("123")) }
    BottomBar(
        onSend = {},
        onPanelSelect = {},
        onCameraClick = {},
        onFileClick = {},
        textState = textState,
    )
}

/**
 * The background animates over 220 ms between a 14% tint of colorPrimary and transparent as
 * highlight changes. enableAttach is also used as the self flag for layout and bubble colour.
 */
@Composable
fun ChatItem(
    msg: InstantMessage,
    facesUrl: String?,
    enableAttach: Boolean = false,
    highlight: Boolean = false,
    onReTryClick: (InstantMessage) -> Unit
) {
    val highlightColor by animateColorAsState(
        targetValue = if (highlight) {
            colorPrimary.copy(alpha = 0.14f)
        } else {
            Color.Transparent
        },
        animationSpec = tween(durationMillis = 220),
        label = "chatItemHighlight",
    )
    // Keyed on type and content, so the bubble case and the sticker lookup are only recomputed
    // when either one changes.
    val bubble = remember(msg.type, msg.content) {
        resolveChatBubble(msg.type, msg.content, Stickers.resolveUrl(msg.content))
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(highlightColor)
            .padding(vertical = 8.dp)
    ) {
        when (bubble) {
            ChatBubble.Timeline -> TimelineBubble(msg.timestamp)
            ChatBubble.SystemTip -> SystemTipBubble()
            is ChatBubble.Image -> MessageRow(facesUrl, enableAttach, true) {
                ImageBubble(bubble.url, enableAttach)
            }
            is ChatBubble.File -> MessageRow(facesUrl, enableAttach) {
                FileBubble(bubble.url, bubble.name, enableAttach)
            }
            is ChatBubble.Video -> MessageRow(facesUrl, enableAttach) {
                MediaPlaceholderBubble(R.string.attachment_type_video, enableAttach)
            }
            is ChatBubble.Audio -> MessageRow(facesUrl, enableAttach) {
                MediaPlaceholderBubble(R.string.attachment_type_audio, enableAttach)
            }
            is ChatBubble.Text -> MessageRow(facesUrl, enableAttach) {
                TextBubble(
                    msg,
                    stickerUrl = bubble.stickerUrl,
                    isSelf = enableAttach,
                    onReTryClick
                )
            }
        }
    }
}

/**
 * The bubble shape squares the bottom corner on the sender's side: bottomEnd for the user's own
 * messages and bottomStart for others.
 */
@Composable
private fun TextBubble(
    msg: InstantMessage,
    stickerUrl: String?,
    isSelf: Boolean,
    onReTryClick: (InstantMessage) -> Unit
) {
    val bubbleShape = remember(isSelf) {
        RoundedCornerShape(
            topStart = 12.dp, topEnd = 12.dp,
            bottomStart = if (isSelf) 12.dp else 0.dp,
            bottomEnd = if (isSelf) 0.dp else 12.dp
        )
    }

    // 每收到一条IM消息只解析一次
    val contentEntities = remember(msg.id, msg.content) {
        MessageContentParser.getContentEntities(msg.content)
    }
    // 是否正在播放语音
    var isPlaying by remember(msg.id) { mutableStateOf(false) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
            .padding(bottom = 0.dp, top = 6.dp),
        horizontalArrangement = if (isSelf) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 发送失败按钮
        if (isSelf && msg.status == InstantMessage.STATUS_SEND_FAILED) {
            Image(
                painterResource(R.drawable.btn_message_sent),
                "failed",
                modifier = Modifier
                    .clickable {
                        onReTryClick(msg)
                    }
                    .padding(horizontal = 8.dp)
                    .size(20.dp)
            )
        } else if (isSelf && msg.status == InstantMessage.STATUS_SENT) {
            // 发送中
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = Color(0xFFCCCCCC),
                strokeWidth = 2.dp
            )
        }

        // The modifier order matters. The shadow comes before clip so it draws outside the clipped
        // shape, and the background comes after clip so the fill follows the rounded corners. The
        // inner padding comes last so the text sits inside the coloured area.
        Box(
            modifier = Modifier
                .padding(horizontal = 2.dp)
                .shadow(
                    elevation = 1.dp,
                    shape = bubbleShape
                )
                .clip(bubbleShape)
                .background(if (isSelf) Color(0xFFED5736) else Color(0xFFFFFFFF))
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            Column {
                ContentBubbleList(
                    attachments = contentEntities,
                    jsonOrder = msg.jsonOrder,
                    isPlaying = isPlaying,
                ) { url, isVideo ->
                    if (isVideo) {
                        ChatUrlHandler.handleVideoClick(url)
                    } else {
                        if (isPlaying) {
                            loginDialogAction()
                        } else {
                            isPlaying = true
                        }
                    }
                }
                // A sticker url replaces the text content, showing the sticker as a 50 dp image.
                if (stickerUrl != null) {
                    AsyncImage(
                        model = stickerUrl, contentDescription = "face",
                        modifier = Modifier
                            .size(50.dp)
                            .padding(vertical = 5.dp)
                    )
                } else {
                    chatTextBubbleContent(msg, msg.isMyMsg)
                }
            }
        }
    }
}

@Composable
private fun ImageBubble(url: String, isSelf: Boolean) {
    // The image is bounded to 60–200 dp wide and 60–280 dp tall, and Crop fills those bounds. For
    // example, a very tall picture is cut to 280 dp rather than letterboxed.
    AsyncImage(
        model = url,
        contentDescription = "attachment image",
        modifier = Modifier
            .widthIn(min = 60.dp, max = 200.dp)
            .heightIn(min = 60.dp, max = 280.dp)
            .clip(RoundedCornerShape(8.dp)),
        contentScale = ContentScale.Crop,
        placeholder = painterResource(R.drawable.ic_image_thum)
    )
}

@Composable
private fun FileBubble(url: String, name: String, isSelf: Boolean) {

}

@Composable
fun EditWithCancel(
    name: String,
    onTextChange: (String) -> Unit,
    onCancel: () -> Unit
) {

}

@Composable
private fun MediaPlaceholderBubble(labelRes: Int, isSelf: Boolean) {

}

@Composable
private fun SystemTipBubble() {

}

@Composable
private fun TimelineBubble(timestamp: Long) {

}

/**
 * isSelf alone decides the side: the row's arrangement, the column's alignment and where the
 * avatar goes. Both avatar branches load facesUrl, with a default drawable shown while it loads.
 */
@Composable
private fun MessageRow(
    facesUrl: String?,
    isSelf: Boolean,
    enableAttach: Boolean = false,
    content: @Composable () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        horizontalArrangement = if (isSelf) Arrangement.End else Arrangement.Start
    ) {
        // For other people the avatar is emitted before the content, which puts it on the left.
        if (!isSelf) {
            Surface(
                shape = CircleShape,
                color = Color(0xFFEEEEEE),
                modifier = Modifier
                    .size(40.dp)
                    .padding(top = 8.dp)
            ) {
                AsyncImage(
                    model = facesUrl,
                    contentDescription = "attachment image",
                    modifier = Modifier.fillMaxWidth()
                        .fillMaxHeight(),
                    contentScale = ContentScale.Crop,
                    placeholder = painterResource(R.drawable.ic_lesson_default)
                )
            }
        }

        // The content column aligns to the same side as the row, so narrow bubbles hug the
        // sender's edge.
        Column(
            modifier = Modifier.padding(horizontal = 8.dp),
            horizontalAlignment = if (isSelf) Alignment.End else Alignment.Start
        ) {
            content()

        }

        // For the user's own messages the avatar is emitted after the content, which puts it on
        // the right edge.
        if (isSelf) {
            Surface(
                shape = CircleShape,
                color = Color(0xFFEEEEEE),
                modifier = Modifier
                    .size(40.dp)
                    .padding(top = 8.dp)
            ) {
                AsyncImage(
                    model = facesUrl,
                    contentDescription = "attachment image",
                    modifier = Modifier.fillMaxWidth()
                        .fillMaxHeight(),
                    contentScale = ContentScale.Crop,
                    placeholder = painterResource(R.drawable.ic_lesson_default)
                )
            }
        }
    }
}

private fun loginDialogAction() {
}
