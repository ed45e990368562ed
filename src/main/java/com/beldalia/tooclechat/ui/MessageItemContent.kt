/*
 * Renders one chat row by taking the message at index from items. Clicking the row passes that
 * same message to onMessageClick.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.beldalia.tooclechat.model.ChatMessage

@Composable
fun messageItemContent(
    scope: LazyItemScope,
    index: Int,
    items: List<ChatMessage>,
    onMessageClick: (ChatMessage) -> Unit,
) {
    val message = items[index]
    MessageItem(
        message,
        { onMessageClick(message) },
    )
}
