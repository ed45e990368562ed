/*
 * Replays a TimePickerState, a Modifier, a TimePickerColors and three ints into TimePickerKt.v or
 * TimePickerKt.p, adding the Composer and unboxed int it is invoked with. Both constructors fill
 * the same typed fields, so only the tag decides which callee runs.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class l5 implements Function2 {
    // Selects which function invoke() forwards to.
    public final int a;
    public final TimePickerState b;
    public final Modifier c;
    public final TimePickerColors d;
    public final int e;
    public final int f;
    public final int g;

    /**
     * Parameters arrive interleaved. For (m, 1, state, 2, colors, 3) the fields become c=m, e=1,
     * b=state, f=2, d=colors and g=3, and TimePickerKt.v then gets (state, m, colors, 1, 2, 3).
     */
    public l5(Modifier modifier, int i, TimePickerState timePickerState, int i2, TimePickerColors timePickerColors, int i3) {
        this.a = 0;
        this.c = modifier;
        this.e = i;
        this.b = timePickerState;
        this.f = i2;
        this.d = timePickerColors;
        this.g = i3;
    }

    /**
     * Tag 1 takes its arguments in the order TimePickerKt.p receives them.
     */
    public l5(TimePickerState timePickerState, Modifier modifier, TimePickerColors timePickerColors, int i, int i2, int i3) {
        this.a = 1;
        this.b = timePickerState;
        this.c = modifier;
        this.d = timePickerColors;
        this.e = i;
        this.f = i2;
        this.g = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                TimePickerState timePickerState = this.b;
                Modifier modifier = this.c;
                TimePickerColors timePickerColors = this.d;
                int i = this.e;
                int i2 = this.f;
                int i3 = this.g;
                return TimePickerKt.v(timePickerState, modifier, timePickerColors, i, i2, i3, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                TimePickerState timePickerState2 = this.b;
                Modifier modifier2 = this.c;
                TimePickerColors timePickerColors2 = this.d;
                int i4 = this.e;
                int i5 = this.f;
                int i6 = this.g;
                return TimePickerKt.p(timePickerState2, modifier2, timePickerColors2, i4, i5, i6, composer2, intValue2);
        }
    }
}
