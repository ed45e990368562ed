/*
 * Keeps a shared flag set to whether a lazy list is scrolled close to its end. It does this by
 * turning the list's layout into a snapshotFlow. watch() suspends for as long as its coroutine
 * runs.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

internal class NearBottomWatcher(
    private val listState: LazyListState,
    private val nearBottom: MutableState<Boolean>
) {
    suspend fun watch() {
        snapshotFlow { isNearBottom(listState) }.collect(NearBottomCollector(nearBottom))
    }

    companion object {
        /**
         * 列表内容是否接近底部：判定「最后一个可见 item 的底边 < 视口底边 + 阈值」。
         */
        fun isNearBottom(state: LazyListState): Boolean {
            val layout = state.layoutInfo
            val last = layout.visibleItemsInfo.lastOrNull() ?: return false
            // For example, a last item ending at 1100 against a viewport end of 1000 gives 100,
            // which is below 160, so this returns true. When no items are visible, the list counts
            // as not near the bottom.
            return last.offset + last.size - layout.viewportEndOffset < 160
        }
    }
}
