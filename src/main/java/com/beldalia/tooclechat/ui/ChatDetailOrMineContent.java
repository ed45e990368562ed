/*
 * Defers a composable call by keeping a variant and one callback, then passing the callback with
 * the Composer and changed flags to the chat detail top bar or the mine header.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;

import x6.a_2;
import x6.e_2;

/** Composable content taking a single callback; {@code variant} picks the chat detail or mine screen. */
public final class ChatDetailOrMineContent implements e_2 {

    /**
     * Chosen by the caller: 0 selects the chat detail top bar and every other value selects the
     * mine header.
     */
    public final int variant;

    public final a_2 callback;

    public ChatDetailOrMineContent(int variant, a_2 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        switch (variant) {
            case 0:
                return ChatDetailScreenKt.chatDetailTopBar(this.callback, composer, changed);
            default:
                return MineViewKt.mineHeader(this.callback, composer, changed);
        }
    }
}
