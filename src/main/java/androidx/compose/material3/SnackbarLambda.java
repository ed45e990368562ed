/*
 * Stores three BinaryLambda slots, a TextStyle, two longs and an int, and replays them when
 * invoked with a Composer and change mask. Kind 0 forwards them to SnackbarKt.c, and any other
 * kind forwards them to SnackbarKt.b. Both branches pass the same arguments in the same order, so
 * kind is the only thing that differs.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import functions.BinaryLambda;

public final class SnackbarLambda implements BinaryLambda {
    public final int kind;
    public final BinaryLambda leading;
    public final BinaryLambda trailing;
    public final BinaryLambda supporting;
    public final TextStyle textStyle;
    /**
     * color and contentColor receive the constructor's activeContentColor and
     * inactiveContentColor, and flags receives contentAlignment. The targets get them in that
     * order.
     */
    public final long color;
    public final long contentColor;
    /**
     * Only one stored int is kept, and it sits just before the composer in the forwarded call.
     */
    public final int flags;

    public SnackbarLambda(
            BinaryLambda leading,
            BinaryLambda trailing,
            BinaryLambda supporting,
            TextStyle textStyle,
            long activeContentColor,
            long inactiveContentColor,
            int contentAlignment,
            int kind) {
        this.kind = kind;
        this.leading = leading;
        this.trailing = trailing;
        this.supporting = supporting;
        this.textStyle = textStyle;
        this.color = activeContentColor;
        this.contentColor = inactiveContentColor;
        this.flags = contentAlignment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) first;
                // Casting the boxed mask to int throws on null or on a non-Integer.
                int changed = (int) second;
                long contentColor = this.contentColor;
                int flags = this.flags;
                return SnackbarKt.c(
                        this.leading,
                        this.trailing,
                        this.supporting,
                        this.textStyle,
                        this.color,
                        contentColor,
                        flags,
                        composer,
                        changed);
            default:
                Composer composer2 = (Composer) first;
                int changed2 = (int) second;
                long contentColor2 = this.contentColor;
                int flags2 = this.flags;
                return SnackbarKt.b(
                        this.leading,
                        this.trailing,
                        this.supporting,
                        this.textStyle,
                        this.color,
                        contentColor2,
                        flags2,
                        composer2,
                        changed2);
        }
    }
}
