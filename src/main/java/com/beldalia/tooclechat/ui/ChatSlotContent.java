/*
 * Dispatches a four-argument invoke to one of two ComposableSingletons$ChatKt functions, casting
 * the first argument to d2.H_2 for both.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;

public final class ChatSlotContent implements x6.g_2 {
    // Selects which lambda body invoke runs.
    public final int branch;

    public ChatSlotContent(int branch) {
        this.branch = branch;
    }

    @Override
    public final Object invoke(Object scopeArg, Object stateArg, Object composerArg, Object changedArg) {
        int branch = this.branch;
        d2.H_2 subcomposeScope = (d2.H_2) scopeArg;
        // Branch 0 needs a d2.g_2 second argument and any other branch needs a d2.f_2. A
        // mismatched object throws ClassCastException at the cast, before any call is made.
        switch (branch) {
            case 0:
                return ComposableSingletons$ChatKt.subcomposeImageLoadingContent(subcomposeScope, (d2.g_2) stateArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                return ComposableSingletons$ChatKt.subcomposeImageFallbackContent(subcomposeScope, (d2.f_2) stateArg, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
