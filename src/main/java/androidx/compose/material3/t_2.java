/*
 * Stores the eleven arguments of a top app bar call together with a variant, and replays them when
 * invoked with a Composer and an Integer. Both branches pass the same fields in the same order and
 * differ only in the target: variant 0 calls AppBarKt.j, and every other value calls AppBarKt.z.
 * expandedHeight and collapsedHeight are stored as given; no check here ties one to the other.
 */
package androidx.compose.material3;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import functions.BinaryLambda;
import functions.TernaryLambda;

public final class t_2 implements BinaryLambda {

    // Selects which lambda body invoke runs.
    public final int variant;

    public final BinaryLambda navigationIcon;
    public final Modifier modifier;
    public final BinaryLambda actions;
    public final TernaryLambda title;
    public final float expandedHeight;
    public final float collapsedHeight;
    public final WindowInsets windowInsets;
    public final TopAppBarColors colors;
    public final TopAppBarScrollBehavior scrollBehavior;
    public final int changedBits;
    public final int defaultBits;

    /**
     * variant comes last and is not range-checked, so any int other than 0 selects the second
     * branch.
     */
    public t_2(BinaryLambda navigationIcon, Modifier modifier, BinaryLambda actions, TernaryLambda title, float expandedHeight, float collapsedHeight, WindowInsets windowInsets, TopAppBarColors colors, TopAppBarScrollBehavior scrollBehavior, int changedBits, int defaultBits, int variant) {
        this.variant = variant;
        this.navigationIcon = navigationIcon;
        this.modifier = modifier;
        this.actions = actions;
        this.title = title;
        this.expandedHeight = expandedHeight;
        this.collapsedHeight = collapsedHeight;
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
                // p2 is unboxed here, so a null or non-Integer value fails before AppBarKt.j is
                // reached.
                int flag = ((Integer) p2).intValue();
                int changed = this.changedBits;
                int defaults = this.defaultBits;
                // The stored changedBits and defaultBits come before the composer, and the
                // call-time int is last.
                return AppBarKt.j(navigationIcon, modifier, actions, title, expandedHeight, collapsedHeight, windowInsets, colors, scrollBehavior, changed, defaults, composer, flag);
            }
            default: {
                Composer composer = (Composer) p1;
                int flag = ((Integer) p2).intValue();
                int changed = this.changedBits;
                int defaults = this.defaultBits;
                return AppBarKt.z(navigationIcon, modifier, actions, title, expandedHeight, collapsedHeight, windowInsets, colors, scrollBehavior, changed, defaults, composer, flag);
            }
        }
    }
}
