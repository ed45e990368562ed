/*
 * Carries four Placeables, ints, floats, a boolean and the MeasureScope into a placement step.
 * Invoked with a PlacementScope, it forwards all of them to NavigationBarKt.d for tag 0 or
 * NavigationRailKt.c for any other tag.
 */
package androidx.compose.material3;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class n2_2 implements Function1 {
    // Selects which function invoke() forwards to.
    public final int a;
    public final Placeable b;
    public final boolean c;
    public final float d;
    public final Placeable e;
    public final int f;
    public final float g;
    public final float h;
    public final Placeable i;
    public final int j;
    public final float k;
    public final Placeable l;
    public final int m;
    public final float n;
    public final int o;
    public final MeasureScope p;

    /**
     * The final parameter i5 becomes the tag and is not forwarded. Every other parameter is passed
     * on in the order received, with the PlacementScope appended last.
     */
    public n2_2(Placeable placeable, boolean flag, float f, Placeable placeable2, int i, float f2, float f3, Placeable placeable3, int i2, float f4, Placeable placeable4, int i3, float f5, int i4, MeasureScope measureScope, int i5) {
        this.a = i5;
        this.b = placeable;
        this.c = flag;
        this.d = f;
        this.e = placeable2;
        this.f = i;
        this.g = f2;
        this.h = f3;
        this.i = placeable3;
        this.j = i2;
        this.k = f4;
        this.l = placeable4;
        this.m = i3;
        this.n = f5;
        this.o = i4;
        this.p = measureScope;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches pass an identical argument list, so only the callee differs, and any tag
        // other than 0 reaches NavigationRailKt.c.
        switch (this.a) {
            case 0:
                return NavigationBarKt.d(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, this.n, this.o, this.p, (Placeable.PlacementScope) obj);
            default:
                return NavigationRailKt.c(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, this.n, this.o, this.p, (Placeable.PlacementScope) obj);
        }
    }
}
