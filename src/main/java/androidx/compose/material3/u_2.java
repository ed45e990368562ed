/*
 * Captures ten top app bar arguments and replays them when invoked with a Composer and an Integer,
 * calling AppBarKt.D for variant 0 and AppBarKt.i for any other variant. Both calls take the same
 * fields in the same order, with a single expandedHeight float and no collapsed height. The stored
 * changedBits and defaultBits come before the composer, and the call-time int is last.
 */
package androidx.compose.material3;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import functions.BinaryLambda;
import functions.TernaryLambda;

public final class u_2 implements BinaryLambda {

    // Selects which lambda body invoke runs.
    public final int variant;

    public final BinaryLambda navigationIcon;
    public final Modifier modifier;
    public final BinaryLambda actions;
    public final TernaryLambda title;
    public final float expandedHeight;
    public final WindowInsets windowInsets;
    public final TopAppBarColors colors;
    public final TopAppBarScrollBehavior scrollBehavior;
    public final int changedBits;
    public final int defaultBits;

    /**
     * variant is taken as given with no range check, so 1 and, say, 7 select the same branch.
     */
    public u_2(BinaryLambda navigationIcon, Modifier modifier, BinaryLambda actions, TernaryLambda title, float expandedHeight, WindowInsets windowInsets, TopAppBarColors colors, TopAppBarScrollBehavior scrollBehavior, int changedBits, int defaultBits, int variant) {
        this.variant = variant;
        this.navigationIcon = navigationIcon;
        this.modifier = modifier;
        this.actions = actions;
        this.title = title;
        this.expandedHeight = expandedHeight;
        this.windowInsets = windowInsets;
        this.colors = colors;
        this.scrollBehavior = scrollBehavior;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) p1;
                // Unboxing fails with NullPointerException on a null p2 and with
                // ClassCastException on a non-Integer, so neither target is reached with a bad
                // mask.
                int flag = ((Integer) p2).intValue();
                int changed = this.changedBits;
                int defaults = this.defaultBits;
                return AppBarKt.D(navigationIcon, modifier, actions, title, expandedHeight, windowInsets, colors, scrollBehavior, changed, defaults, composer, flag);
            }
            default: {
                Composer composer = (Composer) p1;
                int flag = ((Integer) p2).intValue();
                int changed = this.changedBits;
                int defaults = this.defaultBits;
                return AppBarKt.i(navigationIcon, modifier, actions, title, expandedHeight, windowInsets, colors, scrollBehavior, changed, defaults, composer, flag);
            }
        }
    }
}
