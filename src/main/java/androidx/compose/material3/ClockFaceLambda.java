/*
 * Binds one int to a one-argument callback. Kinds 0 and 1 pass it with a SemanticsPropertyReceiver
 * to two TimePickerKt$ClockFace helpers. Kind 2 and any higher kind pass it, with the argument
 * unboxed to int, to DatePickerKt.q or DatePickerKt.u.
 */
package androidx.compose.material3;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import functions.UnaryLambda;

public final class ClockFaceLambda implements UnaryLambda {
    public final int kind;
    public final int value;

    public ClockFaceLambda(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return TimePickerKt$ClockFace$1$2$1.a(
                        this.value, (SemanticsPropertyReceiver) obj);
            case 1:
                return TimePickerKt$ClockFace$1$2$1$2.a(
                        this.value, (SemanticsPropertyReceiver) obj);
            case 2:
                // The argument must be a non-null Integer, since null throws NullPointerException
                // on unboxing.
                int intValue = ((Integer) obj).intValue();
                return DatePickerKt.q(this.value, intValue);
            default:
                int intValue2 = ((Integer) obj).intValue();
                return DatePickerKt.u(this.value, intValue2);
        }
    }
}
