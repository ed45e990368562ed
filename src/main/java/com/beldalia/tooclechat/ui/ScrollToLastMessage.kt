/*
 * Suspends while listState animates to the index of the final message, so it must be called from a
 * coroutine.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.lazy.LazyListState
import com.beldalia.tooclechat.viewmodel.DiscoverViewModel

internal suspend fun scrollToLastMessage(listState: LazyListState, messages: List<DiscoverViewModel.Message>) =
    listState.animateScrollToItem(messages.lastIndex)
