/*
 * Captures a modifier, a thickness, a color and two int flag words. On invoke it passes them, with
 * the supplied Composer and int, to DividerKt.e, DividerKt.a, DividerKt.b or
 * ProgressIndicatorKt.t, chosen by elm. Every target gets the arguments in the same order, so elm
 * is the only difference between uses.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import functions.BinaryLambda;

public final class g1_2 implements BinaryLambda {
    public final Modifier modifier;
    public final float thickness;
    public final long color;
    public final int changed;
    public final int defaults;
    // Selects which divider or indicator function invoke forwards to.
    public final int elm;

    public g1_2(Modifier modifier, float f, long j, int changed, int defaults, int kind) {
        this.elm = kind;
        this.modifier = modifier;
        this.thickness = f;
        this.color = j;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes elm at 3, so instances built here always reach ProgressIndicatorKt.t. It takes the
     * color before the thickness but stores both in the same fields as the other constructor.
     */
    public g1_2(Modifier modifier, long j, float f, int changed, int defaults) {
        this.elm = 3;
        this.modifier = modifier;
        this.color = j;
        this.thickness = f;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // functions.BinaryLambda
    public final Object invoke(Object obj, Object obj2) {
        Object result;
        int intValue = ((Integer) obj2).intValue();
        switch (this.elm) {
            case 0:
                result = DividerKt.e(this.modifier, this.thickness, this.color, this.changed, this.defaults, (Composer) obj, intValue);
                return result;
            case 1:
                result = DividerKt.a(this.modifier, this.thickness, this.color, this.changed, this.defaults, (Composer) obj, intValue);
                return result;
            case 2:
                result = DividerKt.b(this.modifier, this.thickness, this.color, this.changed, this.defaults, (Composer) obj, intValue);
                return result;
            // Any elm of 3 or more, or below 0, lands here; for example, kind 7 from the first
            // constructor behaves the same as the second constructor.
            default:
                result = ProgressIndicatorKt.t(this.modifier, this.thickness, this.color, this.changed, this.defaults, (Composer) obj, intValue);
                return result;
        }
    }
}
