/*
 * Replays either the Discover pager or the custom bottom bar as a Function2 taking a Composer and
 * an int. target is typed Object because it holds a Function1 for the pager and a
 * NavHostController for the bottom bar. Each constructor sets variant to match the type it stores,
 * and invoke casts target back according to that variant. The int and boolean fields are passed
 * through unchanged, in the order each target expects.
 */
package com.beldalia.tooclechat.ui.discover;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import com.beldalia.tooclechat.widget.CustomBottomBarKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DiscoverScreenContent implements Function2 {

    public final int variant;
    /**
     * Its runtime type is tied to variant by the constructor that set it, and the casts in invoke
     * depend on that pairing.
     */
    public final Object target;
    public final int changed;
    public final int defaultMask;
    public final boolean visible;
    public final int changed2;

    // Constructor variant 0
    public DiscoverScreenContent(int changed, int defaultMask, boolean visible, Function1 target, int changed2) {
        this.variant = 0;
        this.changed = changed;
        this.defaultMask = defaultMask;
        this.visible = visible;
        this.target = target;
        this.changed2 = changed2;
    }

    // Constructor variant 1
    public DiscoverScreenContent(NavHostController target, boolean visible, int changed, int defaultMask, int changed2) {
        this.variant = 1;
        this.target = target;
        this.visible = visible;
        this.changed = changed;
        this.defaultMask = defaultMask;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        switch (variant) {
            case 0:
                // Pager argument order is changed, defaultMask, visible, the Function1, changed2,
                // and then the call-time Composer and int.
                return DiscoverMessageBlockKt.pager(changed, defaultMask, visible,
                        (Function1) target, changed2, (Composer) param1,
                        ((Integer) param2).intValue());
            default:
                // Expects target to hold the NavHostController from the variant-1 constructor; a
                // Function1 here would throw ClassCastException.
                return CustomBottomBarKt.customBottomBarScopeUpdate(
                        (NavHostController) target, visible, changed, defaultMask,
                        changed2, (Composer) param1, ((Integer) param2).intValue());
        }
    }
}
