/*
 * Replays a sized composable with a fixed width, height and padding in dp. Variant 0 draws a
 * skeleton line in the Discover message block, and any other value draws a divider row from the
 * design system. Both targets take the same three floats and two ints, which is why one class
 * serves both.
 */
package com.beldalia.tooclechat.ui.discover;

import androidx.compose.runtime.Composer;

import com.beldalia.tooclechat.widget.DesignSystemKt;

import kotlin.jvm.functions.Function2;

public final class SizedContent implements Function2 {

    public final int variant;
    public final float widthDp;
    public final int defaultMask;
    public final float heightDp;
    public final float paddingDp;
    public final int changed;

    public SizedContent(float widthDp, float heightDp, float paddingDp, int changed, int defaultMask, int variant) {
        this.variant = variant;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        this.paddingDp = paddingDp;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                // Both targets take the floats in the order width, height, padding; because all
                // three share one type, swapping them would compile and quietly change the shape.
                return DiscoverMessageBlockKt.skeletonLine(widthDp, heightDp, paddingDp, changed, defaultMask, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return DesignSystemKt.rowDividerWithArgs(widthDp, heightDp, paddingDp, changed, defaultMask, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
