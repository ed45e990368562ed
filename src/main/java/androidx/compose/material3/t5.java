/*
 * Defers one of three TimePickerKt calls that take a TimePickerState, a Modifier,
 * TimePickerColors, a Composer and two ints. The first constructor always yields variant 1. The
 * second takes the variant from its caller: 0 selects K, 1 selects i, and any other value falls
 * past the switch to e.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import functions.BinaryLambda;

public final class t5 implements BinaryLambda {

    // Selects which lambda body invoke runs.
    public final int variant;

    public final Modifier modifier;
    public final TimePickerColors colors;
    public final TimePickerState state;
    public final int changedBits;

    /**
     * Takes colors before state, while the other constructor takes state before colors; both fill
     * the same fields.
     */
    public t5(Modifier modifier, TimePickerColors colors, TimePickerState state, int changedBits) {
        this.variant = 1;
        this.modifier = modifier;
        this.colors = colors;
        this.state = state;
        this.changedBits = changedBits;
    }

    public t5(Modifier modifier, TimePickerState state, TimePickerColors colors, int changedBits, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.state = state;
        this.colors = colors;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) p1;
                // In every branch the stored changedBits is passed before this call-time int. For
                // example, variant 0 calls K(state, modifier, colors, composer, changedBits, p2).
                int physical = ((Integer) p2).intValue();
                TimePickerColors colors = this.colors;
                int flag = this.changedBits;
                Modifier modifier = this.modifier;
                return TimePickerKt.K(this.state, modifier, colors, composer, flag, physical);
            }
            case 1: {
                Composer composer = (Composer) p1;
                int flag = ((Integer) p2).intValue();
                TimePickerState state = this.state;
                int changed = this.changedBits;
                return TimePickerKt.i(state, this.modifier, this.colors, composer, changed, flag);
            }
        }
        // Reached for any variant except 0 and 1, such as 2 or -1.
        Composer composer = (Composer) p1;
        int physical = ((Integer) p2).intValue();
        TimePickerColors colors = this.colors;
        int flag = this.changedBits;
        Modifier modifier = this.modifier;
        return TimePickerKt.e(this.state, modifier, colors, composer, flag, physical);
    }
}
