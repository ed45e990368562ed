/*
 * Captures fourteen arguments and replays them, with the Composer and unboxed int it is invoked
 * with, into either ChipKt.n or ChipKt.q. Both branches read the same typed fields in the same
 * order, so the callee is the only difference between them. The caller supplies the tag as the
 * last constructor parameter, and the tag is not among the forwarded arguments.
 */
package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class m0_2 implements Function2 {
    // Selects which function invoke() forwards to.
    public final int a;
    public final Function0 b;
    public final Function2 c;
    public final Modifier d;
    public final boolean e;
    public final Function2 f;
    public final Function2 g;
    public final Shape h;
    public final ChipColors i;
    public final ChipElevation j;
    public final ChipBorder k;
    public final MutableInteractionSource l;
    public final int m;
    public final int n;
    public final int o;

    /**
     * The last parameter i4 becomes the tag, while the three ints before it go to m, n and o and
     * pass through unchanged. For example, i4 = 1 stores a = 1, which takes the default branch to
     * ChipKt.q.
     */
    public m0_2(Function0 nullaryLambda, Function2 binaryLambda, Modifier modifier, boolean flag, Function2 binaryLambda2, Function2 binaryLambda3, Shape shape, ChipColors chipColors, ChipElevation chipElevation, ChipBorder chipBorder, MutableInteractionSource mutableInteractionSource, int i, int i2, int i3, int i4) {
        this.a = i4;
        this.b = nullaryLambda;
        this.c = binaryLambda;
        this.d = modifier;
        this.e = flag;
        this.f = binaryLambda2;
        this.g = binaryLambda3;
        this.h = shape;
        this.i = chipColors;
        this.j = chipElevation;
        this.k = chipBorder;
        this.l = mutableInteractionSource;
        this.m = i;
        this.n = i2;
        this.o = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 selects ChipKt.n, and every other tag, negatives and values above 1 included,
        // goes to ChipKt.q.
        switch (this.a) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                Function0 nullaryLambda = this.b;
                Function2 binaryLambda = this.c;
                Modifier modifier = this.d;
                boolean flag = this.e;
                Function2 binaryLambda2 = this.f;
                Function2 binaryLambda3 = this.g;
                Shape shape = this.h;
                ChipColors chipColors = this.i;
                ChipElevation chipElevation = this.j;
                ChipBorder chipBorder = this.k;
                MutableInteractionSource mutableInteractionSource = this.l;
                int i = this.m;
                int i2 = this.n;
                int i3 = this.o;
                // The composer and the unboxed int follow the fourteen captured values, so a null
                // second argument fails at intValue() before any call is made.
                return ChipKt.n(nullaryLambda, binaryLambda, modifier, flag, binaryLambda2, binaryLambda3, shape, chipColors, chipElevation, chipBorder, mutableInteractionSource, i, i2, i3, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                Function0 nullaryLambda2 = this.b;
                Function2 binaryLambda4 = this.c;
                Modifier modifier2 = this.d;
                boolean flag2 = this.e;
                Function2 binaryLambda5 = this.f;
                Function2 binaryLambda6 = this.g;
                Shape shape2 = this.h;
                ChipColors chipColors2 = this.i;
                ChipElevation chipElevation2 = this.j;
                ChipBorder chipBorder2 = this.k;
                MutableInteractionSource mutableInteractionSource2 = this.l;
                int i4 = this.m;
                int i5 = this.n;
                int i6 = this.o;
                return ChipKt.q(nullaryLambda2, binaryLambda4, modifier2, flag2, binaryLambda5, binaryLambda6, shape2, chipColors2, chipElevation2, chipBorder2, mutableInteractionSource2, i4, i5, i6, composer2, intValue2);
        }
    }
}
