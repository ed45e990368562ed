/*
 * Defers one of four semantics callbacks over a pair of Strings, label and value. invoke casts its
 * argument to SemanticsPropertyReceiver and passes label, value and the receiver to the callee
 * chosen by variant.
 */
package androidx.compose.material3;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import functions.UnaryLambda;

public final class v0_2 implements UnaryLambda {

    // Selects which lambda body invoke runs.
    public final int variant;

    public final String label;
    public final String value;

    public v0_2(String label, String value, int variant) {
        this.variant = variant;
        this.label = label;
        this.value = value;
    }

    @Override
    public Object invoke(Object p1) {
        switch (variant) {
            // Variants 0, 1 and 2 each call a distinct static a method, all with the same argument
            // order.
            case 0: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) p1;
                return DateInputKt$DateInputContent$2.a(this.label, this.value, receiver);
            }
            case 1: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) p1;
                return DateRangeInputKt$DateRangeInputContent$2$2.a(this.label, this.value, receiver);
            }
            case 2: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) p1;
                return DateRangeInputKt$DateRangeInputContent$2$5.a(this.label, this.value, receiver);
            }
        }
        // Reached for any variant other than 0, 1 or 2, which is then handled by
        // DateRangePickerDefaults.d.
        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) p1;
        return DateRangePickerDefaults.d(this.label, this.value, receiver);
    }
}
