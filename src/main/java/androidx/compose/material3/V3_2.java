/*
 * Captures a modifier, a float, a content lambda and two int values. When invoked with a Composer
 * and an int, it hands them to SegmentedButtonKt.b for selector 0 or to SegmentedButtonKt.g for
 * any other selector. Both targets take the same argument list, so only the selector decides which
 * one runs.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import lambdas.TernaryLambda;

public final class V3_2 implements lambdas.BinaryLambda {
    public final int a;
    public final Modifier b;
    public final float c;
    public final TernaryLambda d;
    public final int e;
    public final int f;

    public V3_2(Modifier modifier, float weight, TernaryLambda content, int changed, int changed1, int selector) {
        this.a = selector;
        this.b = modifier;
        this.c = weight;
        this.d = content;
        this.e = changed;
        this.f = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each case performs the casts itself, in the same way, so a null or non-Integer second
        // argument fails before either target is called.
        switch (this.a) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return SegmentedButtonKt.b(this.b, this.c, this.d, this.e, this.f, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return SegmentedButtonKt.g(this.b, this.c, this.d, this.e, this.f, composer, intValue);
            }
        }
    }
}
