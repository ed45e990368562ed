/*
 * Placement callback that holds two lists, named placeables and positions. On invoke it passes
 * both, with the received Placeable.PlacementScope, to OverflowMeasurePolicy.a for selector 0 or
 * to OverflowMeasurePolicy.b otherwise. The lists are stored by reference, so any change made to
 * them after construction is visible when invoke runs.
 */
package androidx.compose.material3;

import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;

import lambdas.UnaryLambda;

public final class X2_2 implements UnaryLambda {
    public final int a;
    public final ArrayList b;
    public final ArrayList c;

    public X2_2(ArrayList placeables, ArrayList positions, int selector) {
        this.a = selector;
        this.b = placeables;
        this.c = positions;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        switch (this.a) {
            case 0:
                return OverflowMeasurePolicy.a(this.b, this.c, (Placeable.PlacementScope) scopeArg);
            default:
                return OverflowMeasurePolicy.b(this.b, this.c, (Placeable.PlacementScope) scopeArg);
        }
    }
}
