/*
 * Renders one chat row for a lazy-list index. chatViewModel.isMySelf, applied to the sender of the
 * message at that index, picks which picture string to pass and which side the row is drawn on.
 * highlightedId decides whether that row is highlighted.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.beldalia.tooclechat.model.InstantMessage
import com.beldalia.tooclechat.viewmodel.ChatViewModel

class ChatItemContent(
    private val items: List<InstantMessage>,
    private val chatViewModel: ChatViewModel,
    private val myPic: String,
    private val friendPic: String,
    private val highlightedId: String,
    private val onRetry: (InstantMessage) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val current = items[index]
        val isMe = chatViewModel.isMySelf(current.sender)
        // The picture string goes in as ChatItem's username argument, and highlight needs an exact
        // match between messageId and highlightedId.
        ChatItem(
            log = current,
            username = if (isMe) myPic else friendPic,
            isUserMe = isMe,
            highlight = current.messageId == highlightedId,
            onRetry = onRetry
        )
    }
}
