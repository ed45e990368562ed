/*
 * Each invoke passes the captured TimePickerState to TimePickerKt.f, b, j or F according to the
 * tag, and returns the result. Any tag other than 0, 1 or 2, negatives included, reaches F.
 */
package androidx.compose.material3;

import kotlin.jvm.functions.Function0;

public final class n5 implements Function0 {
    // Selects which function invoke() forwards to.
    public final int a;
    public final TimePickerState b;

    public n5(int i, TimePickerState timePickerState) {
        this.a = i;
        this.b = timePickerState;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        TimePickerState timePickerState = this.b;
        switch (i) {
            case 0:
                return TimePickerKt.f(timePickerState);
            case 1:
                return TimePickerKt.b(timePickerState);
            case 2:
                return TimePickerKt.j(timePickerState);
            default:
                return TimePickerKt.F(timePickerState);
        }
    }
}
