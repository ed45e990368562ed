/*
 * Defers a ProgressIndicatorKt call until it is invoked with a Composer and an Integer. The call
 * takes a fixed progress, modifier, two colors and three int masks. The three constructors store
 * the same fields and differ only in parameter order, which lets Java overloading pick the index.
 * (float, Modifier, long, long, ...) gives 1, (Modifier, long, float, long, ...) gives 2, and
 * (Modifier, long, long, int, float, ...) gives 0. invoke passes the fields in one fixed order
 * whichever constructor was used.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class d3_2 implements Function2 {
    public final Modifier modifier;
    public final float progress;
    /**
     * color and trackColor are longs passed straight through; nothing in this class reads their
     * value.
     */
    public final long color;
    public final long trackColor;
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;
    public final int index;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // No case handles 1. An object built by the first constructor reaches the default branch
        // and calls ProgressIndicatorKt.i, as does any other unmatched index.
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) obj;
                // Unboxing obj2 throws NullPointerException if it is null. The same holds in every
                // branch.
                int intValue = (Integer) obj2;
                return ProgressIndicatorKt.g(progress, this.modifier, this.color, this.trackColor, changedFlags, changedFlags2, defaultFlags, composer, intValue);
            }
            case 2: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return ProgressIndicatorKt.d(progress, this.modifier, this.color, this.trackColor, changedFlags, changedFlags2, defaultFlags, composer, intValue);
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return ProgressIndicatorKt.i(progress, this.modifier, this.color, this.trackColor, changedFlags, changedFlags2, defaultFlags, composer, intValue);
            }
        }
    }

    public d3_2(float progress, Modifier modifier, long color, long trackColor, int changedFlags, int changedFlags2, int defaultFlags) {
        this.index = 1;
        this.progress = progress;
        this.modifier = modifier;
        this.color = color;
        this.trackColor = trackColor;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Same fields as the first constructor, with progress moved to third place; this one fixes
     * index 2.
     */
    public d3_2(Modifier modifier, long color, float progress, long trackColor, int changedFlags, int changedFlags2, int defaultFlags) {
        this.index = 2;
        this.modifier = modifier;
        this.color = color;
        this.progress = progress;
        this.trackColor = trackColor;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    public d3_2(Modifier modifier, long color, long trackColor, int changedFlags, float progress, int changedFlags2, int defaultFlags) {
        this.index = 0;
        this.modifier = modifier;
        this.color = color;
        this.trackColor = trackColor;
        this.changedFlags = changedFlags;
        this.progress = progress;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }
}
