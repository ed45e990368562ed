/*
 * Passes one captured boolean, with the Composer and change value, to one of four composables
 * chosen by the id.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;

public final class BoolComposableRouter
implements x6.e_2 {
    public final boolean $arg;
    public final int $id;

    public BoolComposableRouter(boolean arg, int id) {
        this.$id = id;
        this.$arg = arg;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Ids 0 and 1 reach ChatKt, id 2 reaches themeModeIcon, and every other value reaches
        // themeModeRow.
        return switch (this.$id) {
            case 0 -> ChatKt.chatItemAction(this.$arg, (Composer) composer, (Integer) changed);
            case 1 -> ChatKt.chatItemBubble(this.$arg, (Composer) composer, (Integer) changed);
            case 2 -> MineViewKt.themeModeIcon(this.$arg, (Composer) composer, (Integer) changed);
            default -> MineViewKt.themeModeRow(this.$arg, (Composer) composer, (Integer) changed);
        };
    }
}
