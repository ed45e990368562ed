/*
 * Wraps a LazyListState so that a no-argument invoke can read one value from it, chosen by
 * caseIndex.
 */
package com.beldalia.tooclechat.widget;

import androidx.compose.foundation.lazy.LazyListState;

/** 按 caseIndex 读取列表状态相关值的委托实现。 */
public final class ListStateRestoreThunk implements x6.a_2 {
    public final LazyListState listState;
    public final int caseIndex;

    public ListStateRestoreThunk(LazyListState listState, int caseIndex) {
        this.listState = listState;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {
        // 0 calls isScrolling and 1 calls isSearchHeaderHidden. Every other index, such as 2 or 5,
        // calls readVisiblePosition.
        switch (caseIndex) {
            case 0:
                return ScrollMemoryKt$restoreAndTrack$2.isScrolling(listState);
            case 1:
                return ListSearchHeaderKt.isSearchHeaderHidden(listState);
            default:
                return ScrollMemoryKt.readVisiblePosition(listState);
        }
    }
}
