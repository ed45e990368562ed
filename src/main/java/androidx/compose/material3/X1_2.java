/*
 * Draw callback that takes a DrawScope and passes a captured color and a captured state object on,
 * depending on the selector: ModalBottomSheetKt.e for 0, WideNavigationRailKt.k for 1,
 * NavigationDrawerKt.h for anything else. Field c is untyped because the third target expects a
 * NullaryLambda instead of a State.
 */
package androidx.compose.material3;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import lambdas.UnaryLambda;

public final class X1_2 implements UnaryLambda {
    public final int a;
    public final long b;
    public final Object c;

    /**
     * Arguments arrive as state, selector, color, which is not the order of the fields.
     */
    public X1_2(Object state, int selector, long color) {
        this.a = selector;
        this.b = color;
        this.c = state;
    }

    @Override
    public final Object invoke(Object drawScope) {
        switch (this.a) {
            case 0:
                DrawScope drawScope2 = (DrawScope) drawScope;
                return ModalBottomSheetKt.e(b, (State) c, drawScope2);
            case 1:
                DrawScope drawScope3 = (DrawScope) drawScope;
                return WideNavigationRailKt.k(b, (State) c, drawScope3);
            default:
                DrawScope drawScope4 = (DrawScope) drawScope;
                return NavigationDrawerKt.h(b, (lambdas.NullaryLambda) c, drawScope4);
        }
    }
}
