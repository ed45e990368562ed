/*
 * Renders three chat UI pieces: a full-screen text overlay driven by the view model, a per-message
 * send-status indicator, and a centered system tip line. The overlay reads its text from
 * fullScreenContent and closes itself through the same view model state. The indicator reads the
 * message's current state and draws nothing, a spinner, or a tappable error icon. It is an
 * extension on BoxScope, so it can only be called inside a Box, where it pins itself to the
 * bottom-start corner.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.model.InstantMessage
import com.beldalia.tooclechat.model.MessageState
import com.beldalia.tooclechat.ui.theme.Background
import com.beldalia.tooclechat.ui.theme.ColorError
import com.beldalia.tooclechat.ui.theme.ColorOnSurface
import com.beldalia.tooclechat.ui.theme.ColorSecondaryText
import com.beldalia.tooclechat.ui.theme.Purple80
import com.beldalia.tooclechat.viewmodel.ChatViewModel

/**
 * Any tap on the backdrop sets showFullScreen to false and clears fullScreenContent, so the next
 * time the overlay opens it does not start with the previous text.
 */
@Composable
fun ShowMessageOnFullScreen(viewModel: ChatViewModel) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Background)
            .combinedClickable(onClick = {
                viewModel.showFullScreen.value = false
                viewModel.fullScreenContent.value = ""
            })
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Wrapping the text in a selection container lets the user select and copy the shown
            // content.
            SelectionContainer {
                Text(
                    text = viewModel.fullScreenContent.value,
                    color = ColorOnSurface,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp
                )
            }
        }
    }
}

/**
 * 消息的状态
 */
@Composable
private fun BoxScope.SendStateIndicator(
    message: InstantMessage,
    showStatus: Boolean,
    onFailedClick: (InstantMessage) -> Unit,
) {
    // These early returns keep the indicator Box out of the layout entirely when status display is
    // off or the message is already sent, so its bottom padding takes no space.
    if (!showStatus) return
    val state = message.state.value
    if (state == MessageState.SENT) return

    Box(
        modifier = Modifier
            .padding(bottom = 8.dp)
            .align(Alignment.BottomStart),
        contentAlignment = Alignment.TopStart
    ) {
        when (state) {
            // This branch is never reached because of the early return above, but it keeps the
            // when covering every MessageState.
            MessageState.SENT -> {
                // 已发送状态不显示任何内容
            }

            MessageState.SENDING -> {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = Purple80,
                    strokeWidth = 2.dp
                )
            }

            // Only the failed state is interactive: tapping the 20 dp icon passes the same message
            // back through onFailedClick.
            MessageState.FAILED -> {
                Icon(
                    imageVector = Icons.Default.Error,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp).clickable { onFailedClick(message) },
                    tint = ColorError
                )
            }
        }
    }
}

/**
 * Shows one full-width line in the secondary text color, centered, with its text taken entirely
 * from the string resource.
 */
@Composable
private fun SystemTipBubble() {
    Text(
        text = stringResource(R.string.global_black),
        modifier = Modifier.fillMaxWidth(),
        color = ColorSecondaryText,
        textAlign = TextAlign.Center,
    )
}
