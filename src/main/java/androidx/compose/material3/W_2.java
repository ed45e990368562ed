/*
 * Stores a card's modifier, shape, colors, elevation, border, content lambda and two int values.
 * On invoke it passes them, with the received Composer and int, to CardKt.c for selector 0 or to
 * CardKt.a for any other selector. The branches take identical argument lists.
 */
package androidx.compose.material3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import lambdas.BinaryLambda;
import lambdas.TernaryLambda;

public final class W_2 implements BinaryLambda {
    public final int a;
    public final Modifier b;
    public final Shape c;
    public final CardColors d;
    public final CardElevation e;
    public final BorderStroke f;
    public final TernaryLambda g;
    public final int h;
    public final int i;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every selector value other than 0, including negative ones, reaches CardKt.a.
        switch (this.a) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return CardKt.c(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return CardKt.a(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, composer, intValue);
            }
        }
    }

    /**
     * The selector arrives last but is stored in a. The other values are kept in the same order in
     * which invoke passes them on.
     */
    public W_2(Modifier modifier, Shape shape, CardColors cardColors, CardElevation cardElevation, BorderStroke border, TernaryLambda content, int changed, int changed1, int selector) {
        this.a = selector;
        this.b = modifier;
        this.c = shape;
        this.d = cardColors;
        this.e = cardElevation;
        this.f = border;
        this.g = content;
        this.h = changed;
        this.i = changed1;
    }
}
