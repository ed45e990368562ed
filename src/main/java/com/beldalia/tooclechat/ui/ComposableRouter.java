/*
 * Forwards a two-argument invoke, receiving a Composer and a change value, to one of two
 * composable functions, along with the long parameter and flags captured at construction.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;

public final class ComposableRouter
implements x6.e_2 {
    public final int $flags;
    public final int $id;
    public final long $param;

    public ComposableRouter(int flags, int id, long param) {
        this.$id = id;
        this.$param = param;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Id 0 selects checkMarkRefresh; every other id, not just 1, falls through to
        // timelineBubble.
        return switch (this.$id) {
            case 0 -> AiShopLangConfigScreenKt.checkMarkRefresh(this.$param, this.$flags, (Composer) composer, (Integer) changed);
            default -> ChatKt.timelineBubble(this.$param, this.$flags, (Composer) composer, (Integer) changed);
        };
    }
}
