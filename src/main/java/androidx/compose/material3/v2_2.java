/*
 * Stores the arguments of a navigation drawer call and replays them when invoked with a Composer
 * and an Integer. Variant 0 calls NavigationDrawerKt.E and every other variant calls
 * NavigationDrawerKt.y, with identical argument lists. drawerState is passed first and content
 * last among the stored objects, matching the constructor's order.
 */
package androidx.compose.material3;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import functions.BinaryLambda;
import functions.TernaryLambda;

public final class v2_2 implements BinaryLambda {

    // Selects which lambda body invoke runs.
    public final int variant;

    public final TernaryLambda content;
    public final Modifier modifier;
    public final Shape shape;
    public final long containerColor;
    public final long contentColor;
    public final DrawerState drawerState;
    public final float elevation;
    public final WindowInsets windowInsets;
    public final int changedBits;
    public final int defaultBits;

    /**
     * The two colors are raw longs and elevation is a float; all are stored as given and passed
     * through unchanged.
     */
    public v2_2(DrawerState drawerState, Modifier modifier, Shape shape, long containerColor, long contentColor, float elevation, WindowInsets windowInsets, TernaryLambda content, int changedBits, int defaultBits, int variant) {
        this.variant = variant;
        this.drawerState = drawerState;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.windowInsets = windowInsets;
        this.content = content;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer;
        int physical;
        int physical1;
        // physical carries the stored changedBits, and physical1 carries the call-time int from
        // p2.
        switch (variant) {
            case 0: {
                composer = (Composer) p1;
                physical1 = ((Integer) p2).intValue();
                physical = this.changedBits;
                int defaults = this.defaultBits;
                // The order is the eight captured values, then changedBits, defaultBits, the
                // composer and finally the call-time int.
                return NavigationDrawerKt.E(drawerState, modifier, shape, containerColor, contentColor, elevation, windowInsets, content, physical, defaults, composer, physical1);
            }
            default: {
                composer = (Composer) p1;
                physical1 = ((Integer) p2).intValue();
                physical = this.changedBits;
                int defaults = this.defaultBits;
                return NavigationDrawerKt.y(drawerState, modifier, shape, containerColor, contentColor, elevation, windowInsets, content, physical, defaults, composer, physical1);
            }
        }
    }
}
