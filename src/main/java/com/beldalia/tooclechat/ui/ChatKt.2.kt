/*
 * Renders the chat screen's bottom input bar: a text field, a sticker toggle, a send-or-attach
 * button, and an optional panel shown beneath them. The text and the open panel live in two
 * MutableState holders that the caller may pass in to keep control of them; otherwise they are
 * remembered locally. Input edits, sticker picks and sends all write to the text state. The panel
 * toggles, the field's focus and the back key all write to the panel state, and the caller is told
 * whenever a panel opens or closes.
 */
package com.beldalia.tooclechat.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.ui.theme.background
import com.beldalia.tooclechat.ui.theme.colorDisabled
import com.beldalia.tooclechat.ui.theme.colorDivider
import com.beldalia.tooclechat.ui.theme.colorOnAccent
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.ui.theme.colorPrimary
import com.beldalia.tooclechat.ui.theme.colorSurface

/**
 * The sending flag only changes how the action button looks and whether it can be clicked. It
 * never changes the text, so the caller must clear it once a send finishes.
 */
@Composable
fun BottomBar(
    onSendClick: (String) -> Unit,
    onPanelChange: (Boolean) -> Unit = {},
    onAttachImage: () -> Unit = {},
    onAttachFile: () -> Unit = {},
    sending: Boolean = false,
    onCloseClick: () -> Unit = {},
    textState: MutableState<TextFieldValue> = remember { mutableStateOf(TextFieldValue("")) },
    panelState: MutableState<ChatBottomPanel> = remember { mutableStateOf(ChatBottomPanel.None) },
) {
    val focus = LocalFocusManager.current
    val keyboard = LocalSoftwareKeyboardController.current
    // This effect is keyed on the panel value, so it runs on the first composition and again on
    // every change. A fresh bar therefore reports false once straight away.
    LaunchedEffect(panelState.value) {
        onPanelChange(panelState.value != ChatBottomPanel.None)
    }
    val panelOpen = panelState.value != ChatBottomPanel.None
    // The back press is only taken while a panel is showing. With no panel it falls through to the
    // normal back handling.
    BackHandler(enabled = panelOpen) {
        panelState.value = ChatBottomPanel.None
    }
    // isNotBlank means text made only of spaces counts as empty. The right-hand button then opens
    // the attach panel instead of sending.
    val canSend = textState.value.text.isNotBlank()
    // Closes the panel if it is already open, otherwise hides the keyboard and opens it
    val togglePanel: (ChatBottomPanel) -> Unit = { target ->
        if (panelState.value == target) {
            panelState.value = ChatBottomPanel.None
        } else {
            // Focus is cleared and the keyboard hidden before the panel opens, so the keyboard and
            // the panel never take up space at the same time.
            focus.clearFocus()
            keyboard?.hide()
            panelState.value = target
        }
    }
    // imePadding raises the whole bar, panel included, above the soft keyboard while it is
    // showing.
    Column(
        modifier = Modifier
            .imePadding()
            .fillMaxWidth()
            .background(background),
        verticalArrangement = Arrangement.Top,
    ) {
        // 分割线
        Box(
            modifier = Modifier.fillMaxWidth()
                .height(1.dp)
                .background(colorDivider)
        )
        Row(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 10.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val placeholder = stringResource(R.string.chat_input_hint)
            // When the field gains focus, any open panel closes. This is the reverse of
            // togglePanel, which hides the keyboard when a panel opens.
            ChatInputField(
                value = textState.value,
                onValueChange = { textState.value = it },
                placeholder = placeholder,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 10.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(colorSurface)
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                onFocus = { panelState.value = ChatBottomPanel.None }
            )
            // With the indication set to null, the sticker button shows no ripple when pressed.
            // The icon tint alone shows whether the sticker panel is open.
            val interaction = remember { MutableInteractionSource() }
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.size(27.dp).clip(RoundedCornerShape(6.dp))
                    .clickable(
                        interactionSource = interaction,
                        indication = null,
                        onClick = { togglePanel(ChatBottomPanel.Sticker) }
                    )
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_face),
                    modifier = Modifier.size(26.7.dp),
                    tint = if (panelState.value == ChatBottomPanel.Sticker) colorPrimary else colorOnSurface,
                    contentDescription = null
                )
            }
            Spacer(Modifier.width(12.dp))
            // A single handler either sends or toggles the attach panel, depending on canSend when
            // it is clicked.
            val onClick = {
                if (canSend)
                    textState.value = textState.value.let {
                        // The listener gets the text as it stood before clearing. The state is
                        // only written with the emptied value after onSendClick returns.
                        onSendClick(it.text)
                        it.copy(text = "")
                    }
                else
                    togglePanel(ChatBottomPanel.Attach)
                Unit
            }
            // The button's shape and colour follow the same priority as its content: sending
            // first, then canSend, then idle. For example, while sending with text present it
            // stays greyed out and cannot be clicked.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .size(27.dp)
                    .clip(
                        if (canSend) RoundedCornerShape(6.dp)
                        else CircleShape
                    )
                    .background(
                        color = when {
                            sending -> colorDisabled
                            canSend -> colorPrimary
                            else -> colorSurface
                        }
                    )
                    .clickable(enabled = !sending, onClick = onClick)
            ) {
                // sending is checked before canSend, so the spinner replaces the send icon even
                // while text is present.
                when {
                    sending -> CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = colorOnAccent,
                        strokeWidth = 2.dp
                    )
                    canSend -> Image(
                        painter = painterResource(R.drawable.i_send),
                        contentDescription = stringResource(R.string.send_message),
                        modifier = Modifier.size(18.dp),
                    )
                    else -> Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_menu_plus),
                        tint = if (panelState.value == ChatBottomPanel.Attach) colorPrimary else colorOnSurface,
                        modifier = Modifier.size(27.dp),
                        contentDescription = null
                    )
                }
            }
        }
        // Only one panel is ever shown, because the panel state holds a single value.
        when (panelState.value) {
            ChatBottomPanel.None -> {}
            ChatBottomPanel.Attach -> AttachPanel({ onAttachImage() }, { onAttachFile() })
            // A chosen sticker is appended to the end of the text, and the cursor is moved right
            // after it. For example, "hi" plus a two-character sticker puts the cursor at 4.
            // Lengths here are counted in UTF-16 units, and any selection the user had is dropped.
            ChatBottomPanel.Sticker -> StickerPanel({ sticker ->
                val current = textState.value
                textState.value = TextFieldValue(
                    current.text + sticker,
                    TextRange(current.text.length + sticker.length)
                )
            })
        }
    }
}
