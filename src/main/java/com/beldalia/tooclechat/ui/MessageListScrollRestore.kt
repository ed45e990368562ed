/*
 * Restores and keeps tracking the message list's scroll position under the key "message", using
 * the current message count as the item count.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.beldalia.tooclechat.model.ChatMessage
import com.beldalia.tooclechat.viewmodel.MessageViewModel
import com.beldalia.tooclechat.widget.restoreAndTrack

internal suspend fun restoreMessageScroll(
    listState: LazyListState,
    latestMessages: State<List<ChatMessage>>,
    vm: MessageViewModel,
) {
    // The loader returns false once the view model reports no more pages; otherwise it starts
    // loading more messages and returns true.
    restoreAndTrack(
        listState,
        "message",
        { latestMessages.value.size },
        { if (!vm.hasMore.value) false else { vm.loadMoreMessages(); true } },
        1,
    )
}
