/*
 * Ties list scrolling to viewport size: a snapshot flow watches the LazyListState layout height,
 * and each new value makes the list jump to its last message.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.beldalia.tooclechat.model.InstantMessage

/**
 * Keeps the last message visible: every time the viewport height changes
 * (e.g. the keyboard opens), the list is scrolled to its last item.
 */
suspend fun autoScrollToBottom(
    bottomObstructed: Boolean,
    msgList: List<InstantMessage>,
    autoScrollHold: MutableState<Boolean>,
    lazyListState: LazyListState
) {
    // All three conditions are read once, at call time; if any fails the function returns at once,
    // and a later change to autoScrollHold does not stop a collection already running.
    if (bottomObstructed && !autoScrollHold.value && msgList.isNotEmpty()) {
        // snapshotFlow emits the starting height too, so the first scroll happens right away;
        // collect never ends by itself, so this suspends until the calling coroutine is cancelled,
        // always using the lastIndex captured at call time.
        snapshotFlow { viewportHeight(lazyListState) }.collect {
            lazyListState.scrollToItem(msgList.lastIndex)
        }
    }
}

private fun viewportHeight(state: LazyListState): Int {
    return state.layoutInfo.viewportSize.height
}
