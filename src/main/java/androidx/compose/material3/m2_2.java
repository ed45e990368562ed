/*
 * Holds four Function2 values, a boolean, two Function0 values and an int, and replays them into
 * NavigationBarKt.f for tag 0 or NavigationRailKt.i for any other tag. The Composer and unboxed
 * int it receives are appended after them. Both branches read the same fields in the same order.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class m2_2 implements Function2 {
    // Selects which function invoke() forwards to.
    public final int a;
    public final Function2 b;
    public final Function2 c;
    public final Function2 d;
    public final Function2 e;
    public final boolean f;
    public final Function0 g;
    public final Function0 h;
    public final int i;

    /**
     * The last parameter i2 becomes the tag and is not forwarded. The parameter before it, i, is
     * kept in field i and passed as the last captured argument before the composer.
     */
    public m2_2(Function2 binaryLambda, Function2 binaryLambda2, Function2 binaryLambda3, Function2 binaryLambda4, boolean flag, Function0 nullaryLambda, Function0 nullaryLambda2, int i, int i2) {
        this.a = i2;
        this.b = binaryLambda;
        this.c = binaryLambda2;
        this.d = binaryLambda3;
        this.e = binaryLambda4;
        this.f = flag;
        this.g = nullaryLambda;
        this.h = nullaryLambda2;
        this.i = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only tag 0 reaches NavigationBarKt.f, and 1 or any other value, negatives included,
        // reaches NavigationRailKt.i.
        switch (this.a) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                Function2 binaryLambda = this.b;
                Function2 binaryLambda2 = this.c;
                Function2 binaryLambda3 = this.d;
                Function2 binaryLambda4 = this.e;
                boolean flag = this.f;
                Function0 nullaryLambda = this.g;
                Function0 nullaryLambda2 = this.h;
                int i = this.i;
                return NavigationBarKt.f(binaryLambda, binaryLambda2, binaryLambda3, binaryLambda4, flag, nullaryLambda, nullaryLambda2, i, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                Function2 binaryLambda5 = this.b;
                Function2 binaryLambda6 = this.c;
                Function2 binaryLambda7 = this.d;
                Function2 binaryLambda8 = this.e;
                boolean flag2 = this.f;
                Function0 nullaryLambda3 = this.g;
                Function0 nullaryLambda4 = this.h;
                int i2 = this.i;
                return NavigationRailKt.i(binaryLambda5, binaryLambda6, binaryLambda7, binaryLambda8, flag2, nullaryLambda3, nullaryLambda4, i2, composer2, intValue2);
        }
    }
}
