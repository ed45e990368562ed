/*
 * Stores eight arguments for ProgressIndicatorKt.r, ProgressIndicatorKt.x or
 * DesignSystemKt.iconTileWithArgs and replays them when invoked with a Composer and an int. The
 * three constructors each fix the tag and take the arguments in a different order. invoke always
 * passes them in one order: float, Modifier, long, float, long, int, int, int, then the composer
 * and the unboxed int.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.beldalia.tooclechat.widget.DesignSystemKt;

import kotlin.jvm.functions.Function2;

public final class l3 implements Function2 {
    // Selects which function invoke() forwards to.
    public final int a;
    public final float d;
    public final Modifier b;
    public final long c;
    public final float g;
    public final long e;
    public final int f;
    public final int h;
    public final int i;

    /**
     * Tag 0 forwards to ProgressIndicatorKt.r in the same order this constructor received the
     * arguments.
     */
    public l3(float f, Modifier modifier, long j, float f2, long j2, int i, int i2, int i3) {
        this.a = 0;
        this.d = f;
        this.b = modifier;
        this.c = j;
        this.g = f2;
        this.e = j2;
        this.f = i;
        this.h = i2;
        this.i = i3;
    }

    /**
     * Tag 1 receives the Modifier first, and invoke moves the float stored in d to the front. For
     * arguments (m, 1L, 0.5f, 2L, 3, 4f, 5, 6), ProgressIndicatorKt.x gets (0.5f, m, 1L, 4f, 2L,
     * 3, 5, 6).
     */
    public l3(Modifier modifier, long j, float f, long j2, int i, float f2, int i2, int i3) {
        this.a = 1;
        this.b = modifier;
        this.c = j;
        this.d = f;
        this.e = j2;
        this.f = i;
        this.g = f2;
        this.h = i2;
        this.i = i3;
    }

    /**
     * Tag 2 receives its first int up front. That int lands in field f and is passed sixth, after
     * the two floats and two longs, to DesignSystemKt.iconTileWithArgs.
     */
    public l3(int i, long j, Modifier modifier, float f, float f2, long j2, int i2, int i3) {
        this.a = 2;
        this.f = i;
        this.c = j;
        this.b = modifier;
        this.d = f;
        this.g = f2;
        this.e = j2;
        this.h = i2;
        this.i = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                float f = this.d;
                Modifier modifier = this.b;
                long j = this.c;
                float f2 = this.g;
                long j2 = this.e;
                int i = this.f;
                int i2 = this.h;
                int i3 = this.i;
                return ProgressIndicatorKt.r(f, modifier, j, f2, j2, i, i2, i3, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                Modifier modifier2 = this.b;
                long j3 = this.c;
                float f3 = this.d;
                long j4 = this.e;
                int i4 = this.f;
                float f4 = this.g;
                int i5 = this.h;
                int i6 = this.i;
                return ProgressIndicatorKt.x(f3, modifier2, j3, f4, j4, i4, i5, i6, composer2, intValue2);
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                int i7 = this.f;
                long j5 = this.c;
                Modifier modifier3 = this.b;
                float f5 = this.d;
                float f6 = this.g;
                long j6 = this.e;
                int i8 = this.h;
                int i9 = this.i;
                return DesignSystemKt.iconTileWithArgs(f5, modifier3, j5, f6, j6, i7, i8, i9, composer3, intValue3);
        }
    }
}
