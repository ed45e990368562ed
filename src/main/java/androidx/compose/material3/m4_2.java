/*
 * Invoked with a boxed Float, it forwards the captured FloatValueCallback, the RangeSliderState
 * and the unboxed value to SliderKt.x for tag 0 or SliderKt.m for any other tag. A null argument
 * throws at floatValue().
 */
package androidx.compose.material3;

import callbacks.FloatValueCallback;

import kotlin.jvm.functions.Function1;

public final class m4_2 implements Function1 {
    // Selects which function invoke() forwards to.
    public final int a;
    public final FloatValueCallback b;
    public final RangeSliderState c;

    public m4_2(FloatValueCallback floatValueCallback, RangeSliderState rangeSliderState, int i) {
        this.a = i;
        this.b = floatValueCallback;
        this.c = rangeSliderState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return SliderKt.x(this.b, this.c, ((Float) obj).floatValue());
            default:
                return SliderKt.m(this.b, this.c, ((Float) obj).floatValue());
        }
    }
}
