/*
 * Pairs a PickerEntry, a Function0 and an int id, and on invoke forwards them with the composer
 * and unboxed int to one of two FilePickerScreenKt send-bar functions.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PickerEntryLambda2 implements Function2 {
    public final int variant;

    public final PickerEntry args1;

    public final Function0 args2;

    public final int id;

    /**
     * The third parameter is the id and the fourth the variant.
     */
    public PickerEntryLambda2(PickerEntry pickerEntry, Function0 function0, int i, int i2) {
        variant = i2;
        this.args1 = pickerEntry;
        this.args2 = function0;
        this.id = i;
    }

    public Object recomposeFileSendBar(Composer composer, int i) {
        return FilePickerScreenKt.recomposeFileSendBar(this.args1, this.args2, this.id, composer, i);
    }

    public Object recomposeFileSendBarAgain(Composer composer, int i) {
        return FilePickerScreenKt.recomposeFileSendBarAgain(this.args1, this.args2, this.id, composer, i);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Variant 0 calls recomposeFileSendBar; every other value calls recomposeFileSendBarAgain
        // with the same inputs.
        switch (this.variant) {
            case 0: return recomposeFileSendBar((Composer) obj, ((Integer) obj2).intValue());
            default: return recomposeFileSendBarAgain((Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
