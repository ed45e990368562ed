/*
 * Replays a TimePickerState, a TimePickerColors and an int into one of three TimePickerKt
 * functions, adding the Composer and unboxed int it is invoked with.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class o5_2 implements Function2 {
    // Selects which function invoke() forwards to.
    public final int a;
    public final TimePickerState b;
    public final TimePickerColors c;
    public final int d;

    /**
     * The last parameter i2 becomes the tag, while i is kept in d and forwarded.
     */
    public o5_2(TimePickerState timePickerState, TimePickerColors timePickerColors, int i, int i2) {
        this.a = i2;
        this.b = timePickerState;
        this.c = timePickerColors;
        this.d = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.a;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Tag 0 calls t, 1 calls H and any other value calls o. The casts run before the switch,
        // so every tag fails alike on a wrong argument type.
        switch (i) {
            case 0:
                return TimePickerKt.t(this.b, this.c, this.d, composer, intValue);
            case 1:
                return TimePickerKt.H(this.b, this.c, this.d, composer, intValue);
            default:
                return TimePickerKt.o(this.b, this.c, this.d, composer, intValue);
        }
    }
}
