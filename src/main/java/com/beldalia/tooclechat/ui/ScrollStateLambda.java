/*
 * Wraps a LazyListState in a no-argument function that, on each call, asks one of three functions
 * chosen by variant for a value based on that list state. The result therefore reflects the state
 * at call time, not at construction.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

public final class ScrollStateLambda implements Function0 {
    public final int variant;

    public final LazyListState listState;

    public ScrollStateLambda(LazyListState lazyListState, int i) {
        variant = i;
        this.listState = lazyListState;
    }

    private Object viewportHeight() {
        return ChatKt$ChatScreen$3$1.viewportHeight(listState);
    }

    public Object isNearListEnd() {
        return DiscoverScreenKt$DiscoverScreen$4$1.isNearListEnd(listState);
    }

    public Object isNearListStart() {
        return MessageViewKt.isNearListStart(listState);
    }

    @Override
    public Object invoke() {
        // Variant 0 reads viewportHeight, 1 isNearListEnd, and any other value isNearListStart.
        switch (variant) {
            case 0:
                return viewportHeight();
            case 1:
                return isNearListEnd();
            default:
                return isNearListStart();
        }
    }
}
