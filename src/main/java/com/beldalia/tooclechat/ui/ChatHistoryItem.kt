/*
 * Renders one chat history entry as a SearchResultRow; tapping it passes that message to
 * onOpenMessage.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.beldalia.tooclechat.model.InstantMessageEntity

/**
 * 聊天历史列表项内容提供者
 */
@Composable
fun LazyItemScope.ChatHistoryItem(
    index: Int,
    items: List<InstantMessageEntity>,
    onOpenMessage: (InstantMessageEntity) -> Unit
) {
    // The index must lie within items, or this throws IndexOutOfBoundsException.
    val message = items[index]
    SearchResultRow(message) {
        onOpenMessage(message)
    }
}
