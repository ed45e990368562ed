/*
 * Captures ten constructor arguments and forwards them, with the Composer and Integer given to
 * invoke, either to WideNavigationRailKt.g or to NavHostKt.l. Each of the two constructors fixes
 * its own variant in a, so callers never pass the selector. The fields are shared slots whose
 * meaning depends on that variant. The untyped slots e, f, g, j and k are cast back at invoke time
 * to the types the matching constructor accepted.
 */
package androidx.compose.material3;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import k6.f_2;

import x6.c_2;
import x6.e_2;

public final class P5_2 implements e_2 {
    public final int a;
    public final Modifier b;
    public final Object e;
    public final Object f;
    public final Object g;
    public final f_2 h;
    public final Object j;
    public final Object k;
    public final f_2 i;
    public final int c;
    public final int d;

    /**
     * Sets variant 1, so invoke reaches NavHostKt.l with the controller, the graph, the modifier,
     * the alignment, the four callbacks in h, i, j, k order, and then both flag ints.
     */
    public P5_2(NavHostController navHostController, NavGraph navGraph, Modifier modifier, Alignment alignment, c_2 firstCallback, c_2 secondCallback, c_2 thirdCallback, c_2 fourthCallback, int firstFlags, int secondFlags) {
        this.a = 1;
        this.e = navHostController;
        this.f = navGraph;
        this.b = modifier;
        this.g = alignment;
        this.h = firstCallback;
        this.i = secondCallback;
        this.j = thirdCallback;
        this.k = fourthCallback;
        this.c = firstFlags;
        this.d = secondFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        switch (this.a) {
            case 0:
                // Reads h, j, k and then i. The variant 0 constructor puts the second slot in i
                // and the insets and arrangement in j and k, so the target still gets its
                // arguments in constructor order.
                return WideNavigationRailKt.g(this.b, (WideNavigationRailState) this.e, (Shape) this.f, (WideNavigationRailColors) this.g, (e_2) this.h, (WindowInsets) this.j, (Arrangement.Vertical) this.k, (e_2) this.i, this.c, this.d, (Composer) composerObject, (Integer) flagsObject);
            default:
                return NavHostKt.l((NavHostController) this.e, (NavGraph) this.f, this.b, (Alignment) this.g, (c_2) this.h, (c_2) this.i, (c_2) this.j, (c_2) this.k, this.c, this.d, (Composer) composerObject, (Integer) flagsObject);
        }
    }

    /**
     * Sets variant 0. The two constructors differ in their parameter types, so overload resolution
     * at the call site decides which variant an instance gets.
     */
    public P5_2(Modifier modifier, WideNavigationRailState wideNavigationRailState, Shape shape, WideNavigationRailColors wideNavigationRailColors, e_2 firstSlot, WindowInsets windowInsets, Arrangement.Vertical vertical, e_2 secondSlot, int firstFlags, int secondFlags) {
        this.a = 0;
        this.b = modifier;
        this.e = wideNavigationRailState;
        this.f = shape;
        this.g = wideNavigationRailColors;
        this.h = firstSlot;
        this.j = windowInsets;
        this.k = vertical;
        this.i = secondSlot;
        this.c = firstFlags;
        this.d = secondFlags;
    }
}
