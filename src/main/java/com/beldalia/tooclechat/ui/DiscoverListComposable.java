/*
 * Stores the state and callbacks of a history sheet and renders it through one of two
 * DiscoverScreenKt functions when invoked with a Composer and an int. The last constructor
 * argument picks the function: 0 calls updateHistorySheet, and any other value calls
 * updateHistorySheetFlag. Both receive the expanded flag, the history list, the clear-all, open
 * and rename callbacks and the stored int in that order, followed by the Composer and int.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DiscoverListComposable implements Function2 {
    public final int $r8$classId;
    public final int $$changed;
    public final boolean $expanded;
    public final List $history;
    public final Function0 $onClearAll;
    public final Function1 $onOpen;
    public final Function1 $onRename;

    /**
     * i2 is the int forwarded just before the Composer, and i3 selects the branch; for example, 1
     * or 5 both reach updateHistorySheetFlag.
     */
    public DiscoverListComposable(boolean expanded, List list, Function0 onClearAll, Function1 onOpen, Function1 onRename, int i2, int i3) {
        this.$r8$classId = i3;
        this.$expanded = expanded;
        this.$history = list;
        this.$onClearAll = onClearAll;
        this.$onOpen = onOpen;
        this.$onRename = onRename;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.$r8$classId;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Each branch copies the fields into locals only to pass them on; the two calls differ
        // only in their target.
        switch (i2) {
            case 0:
                boolean expanded = this.$expanded;
                List list = this.$history;
                Function0 onClearAll = this.$onClearAll;
                Function1 onOpen = this.$onOpen;
                Function1 onRename = this.$onRename;
                int i3 = this.$$changed;
                return DiscoverScreenKt.updateHistorySheet(expanded, list, onClearAll, onOpen, onRename, i3, composer, intValue);
            default:
                boolean expanded2 = this.$expanded;
                List list2 = this.$history;
                Function0 onClearAll2 = this.$onClearAll;
                Function1 onOpen2 = this.$onOpen;
                Function1 onRename2 = this.$onRename;
                int i4 = this.$$changed;
                return DiscoverScreenKt.updateHistorySheetFlag(expanded2, list2, onClearAll2, onOpen2, onRename2, i4, composer, intValue);
        }
    }
}
