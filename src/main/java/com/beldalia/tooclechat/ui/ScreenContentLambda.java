/*
 * Lets one class stand in for seven composable callbacks by bundling a string and an int flag word
 * with a selector. invoke switches on kind and forwards name, flags and the composer and int it
 * receives to the matching screen function, then returns that function's result. All fields are
 * final and set once, so an instance always routes to the same target.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;

import com.beldalia.tooclechat.ui.discover.DiscoverCardsKt;
import com.beldalia.tooclechat.ui.discover.DiscoverMessageBlockKt;

public final class ScreenContentLambda implements x6.e_2 {
    public final int kind;
    public final String name;

    public ScreenContentLambda(String name, int flags, int kind) {
        this.kind = kind;
        this.name = name;
        this.flags = flags;
    }

    public final int flags;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 an Integer, or the casts throw ClassCastException; a null
        // p2 throws NullPointerException when unboxed.
        int kind = this.kind;
        Object invoke;
        // Kinds 0 to 5 each pick a fixed target; any other value, such as 6 or -1, falls into
        // default and calls emptyHint.
        switch(kind) {
            case 0:
                invoke = AiShopDetailScreenKt.restartDetailPill(this.name, this.flags, (Composer) p1, ((Integer) p2).intValue());
                break;
            case 1:
                invoke = AiShopScreenKt.pill(this.name, this.flags, (Composer) p1, ((Integer) p2).intValue());
                break;
            case 2:
                invoke = LoginViewKt.placeholderText(this.name, this.flags, (Composer) p1, ((Integer) p2).intValue());
                break;
            case 3:
                invoke = DiscoverCardsKt.invokeTagChip(this.name, this.flags, (Composer) p1, ((Integer) p2).intValue());
                break;
            case 4:
                invoke = DiscoverMessageBlockKt.userBubble(this.name, this.flags, (Composer) p1, ((Integer) p2).intValue());
                break;
            case 5:
                invoke = DiscoverMessageBlockKt.requirementTag(this.name, this.flags, (Composer) p1, ((Integer) p2).intValue());
                break;
            default:
                invoke = DiscoverMessageBlockKt.emptyHint(this.name, this.flags, (Composer) p1, ((Integer) p2).intValue());
                break;
        }
        return invoke;
    }
}
