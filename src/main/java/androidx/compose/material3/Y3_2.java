/*
 * Zero-argument producer that passes a captured Density and float to SheetDefaultsKt.a for
 * selector 0 or to SheetDefaultsKt.e otherwise. The result is computed again on every invoke
 * rather than once at construction.
 */
package androidx.compose.material3;

import androidx.compose.ui.unit.Density;

public final class Y3_2 implements lambdas.NullaryLambda {
    public final int a;
    public final Density b;
    public final float c;

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return SheetDefaultsKt.a(this.b, this.c);
            default:
                return SheetDefaultsKt.e(this.b, this.c);
        }
    }

    public Y3_2(Density density, float maxWidth, int selector) {
        this.a = selector;
        this.b = density;
        this.c = maxWidth;
    }
}
