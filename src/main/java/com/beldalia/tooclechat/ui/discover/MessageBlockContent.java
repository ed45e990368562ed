/*
 * Replays a selectable text control with a fixed title, selected flag and click callback. invoke
 * forwards these, with the stored changed value and the call-time Composer and int, to a filter
 * chip, a page button or a tab button depending on variant.
 */
package com.beldalia.tooclechat.ui.discover;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MessageBlockContent implements Function2 {

    public final int variant;
    public final Function0 onAction;
    public final String title;
    public final boolean selected;
    public final int changed;

    public MessageBlockContent(String title, boolean selected, Function0 onAction, int changed, int variant) {
        this.variant = variant;
        this.title = title;
        this.selected = selected;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // 0 is a filter chip and 1 a page button; 2 or any other value falls to tabButton, so a
        // variant out of range still renders a tab.
        switch (variant) {
            case 0:
                return DiscoverMessageBlockKt.filterChip(title, selected, onAction, changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return DiscoverMessageBlockKt.pageButton(title, selected, onAction, changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return DiscoverMessageBlockKt.tabButton(title, selected, onAction, changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
