/*
 * Keeps the argument list of a card call so it can be run again later. The constructor captures
 * every value. invoke appends the Composer and int it receives and passes them all, in the same
 * order, to CardKt.b when the selector is 0 or to CardKt.d for any other selector. The fields hold
 * the references exactly as they were passed in, so each target works on the same objects the
 * constructor was given.
 */
package androidx.compose.material3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import lambdas.BinaryLambda;
import lambdas.TernaryLambda;

public final class V_2 implements BinaryLambda {
    public final int a;
    public final lambdas.NullaryLambda b;
    public final Modifier c;
    public final boolean d;
    public final Shape e;
    public final CardColors f;
    public final CardElevation g;
    public final BorderStroke h;
    public final MutableInteractionSource i;
    public final TernaryLambda j;
    public final int k;
    public final int l;

    /**
     * The selector is the last parameter but is stored in a, the field invoke reads first.
     */
    public V_2(lambdas.NullaryLambda onClick, Modifier modifier, boolean enabled, Shape shape, CardColors cardColors, CardElevation cardElevation, BorderStroke border, MutableInteractionSource interactionSource, TernaryLambda content, int changed, int changed1, int selector) {
        this.a = selector;
        this.b = onClick;
        this.c = modifier;
        this.d = enabled;
        this.e = shape;
        this.f = cardColors;
        this.g = cardElevation;
        this.h = border;
        this.i = interactionSource;
        this.j = content;
        // These two stored ints are passed ahead of the Composer. They are separate from the int
        // that invoke itself receives, which always goes last.
        this.k = changed;
        this.l = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.a) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return CardKt.b(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return CardKt.d(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, composer, intValue);
            }
        }
    }
}
