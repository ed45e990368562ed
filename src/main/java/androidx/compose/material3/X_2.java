/*
 * Keeps a modifier, four untyped values and two ints. On invoke it gives them, with the received
 * Composer and int, to CardKt.e for selector 0 or to DragHandleKt.g for any other selector. The
 * four Object slots are cast differently in each branch: shape, colors, elevation and content
 * lambda for the card, and sizes, colors, shapes and interaction source for the drag handle.
 */
package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import lambdas.BinaryLambda;
import lambdas.TernaryLambda;

public final class X_2 implements BinaryLambda {
    public final int a;
    public final Modifier b;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final int c;
    public final int d;

    public X_2(Modifier modifier, Object shape, Object colors, Object elevation, Object interactionSource, int changed, int changed1, int selector) {
        this.a = selector;
        this.b = modifier;
        this.e = shape;
        this.f = colors;
        this.g = elevation;
        // Whatever the parameter name says, selector 0 casts this slot to TernaryLambda. For that
        // branch it must hold a lambda.
        this.h = interactionSource;
        this.c = changed;
        this.d = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.a) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return CardKt.e(this.b, (Shape) this.e, (CardColors) this.f, (CardElevation) this.g, (TernaryLambda) this.h, this.c, this.d, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return DragHandleKt.g(this.b, (DragHandleSizes) this.e, (DragHandleColors) this.f, (DragHandleShapes) this.g, (MutableInteractionSource) this.h, this.c, this.d, composer, intValue);
            }
        }
    }
}
