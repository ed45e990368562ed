/*
 * Pairs a captured ColumnScopeInstance with a kind to render one of two Mine screen labels. Kind 0
 * renders the logout label and every other kind the delete-login label. The Composer and change
 * flags that Compose supplies are passed along to the helper.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Composer;

/**
 * Composable callback that forwards a captured column scope to the Mine screen helper selected by
 * {@code kind}.
 */
public final class ColumnComposableDispatcher implements functions.BinaryLambda {
    /**
     * 0 selects the logout label; any other value selects the delete-login label.
     */
    public final int kind;

    /**
     * Receiver scope handed to whichever label helper runs.
     */
    public final ColumnScopeInstance columnScope;

    public ColumnComposableDispatcher(ColumnScopeInstance columnScope, int kind) {
        this.kind = kind;
        this.columnScope = columnScope;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int kind = this.kind;
        // Both casts run before the switch, so wrong argument types fail whichever kind is set.
        Composer composer = (Composer) arg0;
        Integer flags = (Integer) arg1;

        switch (kind) {
            case 0:
                return MineViewKt.logoutLabel(columnScope, composer, flags);
            case 1:
            default:
                return MineViewKt.deleteLoginLabel(columnScope, composer, flags);
        }
    }
}
