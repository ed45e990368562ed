/*
 * Stores the arguments for one of two AppBarKt composables and replays them when invoked with a
 * Composer and change mask. Both share a modifier, two longs, a float, PaddingValues, window
 * insets and TernaryLambda content. Kind 0 adds a BinaryLambda slot and forwards to AppBarKt.F.
 * Any other kind adds a BottomAppBarScrollBehavior and forwards to AppBarKt.G. The scrollBehavior
 * field holds whichever of the two the constructor received.
 */
package androidx.compose.material3;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import functions.BinaryLambda;
import functions.TernaryLambda;

public final class AppBarLambda implements BinaryLambda {
    public final int kind;
    public final Modifier modifier;
    /**
     * minWidth and maxWidth receive the longs the constructors name containerColor and
     * contentColor, and this class only passes them on.
     */
    public final long minWidth;
    public final long maxWidth;
    public final float elevation;
    public final PaddingValues contentPadding;
    public final WindowInsets insets;
    /**
     * Holds a BottomAppBarScrollBehavior for kind 1 and a BinaryLambda for kind 0, and invoke
     * casts it by kind.
     */
    public final Object scrollBehavior;
    public final TernaryLambda content;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Kind 1 constructor, where each argument goes to the field in the same position.
     */
    public AppBarLambda(
            Modifier modifier,
            long containerColor,
            long contentColor,
            float elevation,
            PaddingValues contentPadding,
            WindowInsets windowInsets,
            BottomAppBarScrollBehavior scrollBehavior,
            TernaryLambda content,
            int changedFlags,
            int defaultFlags) {
        super();
        this.kind = 1;
        this.modifier = modifier;
        this.minWidth = containerColor;
        this.maxWidth = contentColor;
        this.elevation = elevation;
        this.contentPadding = contentPadding;
        this.insets = windowInsets;
        this.scrollBehavior = scrollBehavior;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 0 constructor. content comes first here and is also passed first to AppBarKt.F, while
     * kind 1 passes it after the scroll behavior.
     */
    public AppBarLambda(
            TernaryLambda content, Modifier modifier, BinaryLambda slotContent, long containerColor,
            long contentColor, float elevation, PaddingValues contentPadding, WindowInsets windowInsets,
            int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.content = content;
        this.modifier = modifier;
        this.scrollBehavior = slotContent;
        this.minWidth = containerColor;
        this.maxWidth = contentColor;
        this.elevation = elevation;
        this.contentPadding = contentPadding;
        this.insets = windowInsets;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) first;
                // The change mask arrives boxed, so a null or non-Integer value makes this
                // unboxing cast throw.
                int changed = (int) second;
                int changedFlags = this.changedFlags;
                int defaultFlags = this.defaultFlags;
                return AppBarKt.F(
                        this.content,
                        this.modifier,
                        (BinaryLambda) this.scrollBehavior,
                        this.minWidth,
                        this.maxWidth,
                        this.elevation,
                        this.contentPadding,
                        this.insets,
                        changedFlags,
                        defaultFlags,
                        composer,
                        changed);
            default:
                Composer composer2 = (Composer) first;
                int changed2 = (int) second;
                int changedFlags2 = this.changedFlags;
                int defaultFlags2 = this.defaultFlags;
                return AppBarKt.G(
                        this.modifier,
                        this.minWidth,
                        this.maxWidth,
                        this.elevation,
                        this.contentPadding,
                        this.insets,
                        (BottomAppBarScrollBehavior) this.scrollBehavior,
                        this.content,
                        changedFlags2,
                        defaultFlags2,
                        composer2,
                        changed2);
        }
    }
}
