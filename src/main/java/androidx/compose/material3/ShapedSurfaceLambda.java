/*
 * Stores the arguments of one of four composable calls and replays them when invoked with a
 * Composer and change mask. The four calls share a modifier, two longs, a float, window insets and
 * TernaryLambda content. Kinds 0, 1 and 2 forward to NavigationDrawerKt.t, .l and .k with a Shape.
 * Every other kind forwards to AppBarKt.H with PaddingValues in place of the shape. The shape
 * field therefore holds a different type per kind, and invoke relies on kind to pick the right
 * cast.
 */
package androidx.compose.material3;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import functions.BinaryLambda;
import functions.TernaryLambda;

public final class ShapedSurfaceLambda implements BinaryLambda {
    public final int kind;
    public final Modifier modifier;
    /**
     * Holds a Shape for kinds 0 to 2 and a PaddingValues for kind 3, and the cast in invoke
     * depends on that pairing.
     */
    public final Object shape;
    /**
     * The two long fields are passed through unchanged, with backgroundColor always ahead of
     * contentColor in every target call.
     */
    public final long backgroundColor;
    public final long contentColor;
    public final float elevation;
    public final WindowInsets windowInsets;
    public final TernaryLambda content;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Kind 3 constructor. Fields are filled by position, not by name: scrimColor goes into
     * backgroundColor, tonalElevation into contentColor, shadowElevation into elevation, and the
     * PaddingValues named border into shape.
     */
    public ShapedSurfaceLambda(
            Modifier modifier,
            long scrimColor,
            long tonalElevation,
            float shadowElevation,
            PaddingValues border,
            WindowInsets windowInsets,
            TernaryLambda content,
            int changedFlags,
            int defaultFlags) {
        super();
        this.kind = 3;
        this.modifier = modifier;
        this.backgroundColor = scrimColor;
        this.contentColor = tonalElevation;
        this.elevation = shadowElevation;
        this.shape = border;
        this.windowInsets = windowInsets;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Constructor for the NavigationDrawerKt kinds. kind is taken as given, so passing 3 here
     * sends a Shape into the default branch, whose PaddingValues cast then throws
     * ClassCastException.
     */
    public ShapedSurfaceLambda(
            Modifier modifier, Shape shape, long backgroundColor, long contentColor, float elevation,
            WindowInsets windowInsets, TernaryLambda content, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.windowInsets = windowInsets;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) first;
                // Unboxing the Object argument throws NullPointerException on null and
                // ClassCastException on a non-Integer, and the same holds in every branch.
                int changed = (int) second;
                int changedFlags = this.changedFlags;
                int defaultFlags = this.defaultFlags;

                return NavigationDrawerKt.t(
                        this.modifier,
                        (Shape) this.shape,
                        this.backgroundColor,
                        this.contentColor,
                        this.elevation,
                        this.windowInsets,
                        this.content,
                        changedFlags,
                        defaultFlags,
                        composer,
                        changed);
            case 1:
                Composer composer2 = (Composer) first;
                int changed2 = (int) second;
                int changedFlags2 = this.changedFlags;
                int defaultFlags2 = this.defaultFlags;

                return NavigationDrawerKt.l(
                        this.modifier,
                        (Shape) this.shape,
                        this.backgroundColor,
                        this.contentColor,
                        this.elevation,
                        this.windowInsets,
                        this.content,
                        changedFlags2,
                        defaultFlags2,
                        composer2,
                        changed2);
            case 2:
                Composer composer3 = (Composer) first;
                int changed3 = (int) second;
                int changedFlags3 = this.changedFlags;
                int defaultFlags3 = this.defaultFlags;

                return NavigationDrawerKt.k(
                        this.modifier,
                        (Shape) this.shape,
                        this.backgroundColor,
                        this.contentColor,
                        this.elevation,
                        this.windowInsets,
                        this.content,
                        changedFlags3,
                        defaultFlags3,
                        composer3,
                        changed3);
            // Any kind other than 0, 1 or 2 ends here.
            default:
                Composer composer4 = (Composer) first;
                int changed4 = (int) second;
                int changedFlags4 = this.changedFlags;
                int defaultFlags4 = this.defaultFlags;

                // Unlike the drawer branches, the shape field is passed fifth, after elevation,
                // and is cast to PaddingValues rather than Shape.
                return AppBarKt.H(
                        this.modifier,
                        this.backgroundColor,
                        this.contentColor,
                        this.elevation,
                        (PaddingValues) this.shape,
                        this.windowInsets,
                        this.content,
                        changedFlags4,
                        defaultFlags4,
                        composer4,
                        changed4);
        }
    }
}
