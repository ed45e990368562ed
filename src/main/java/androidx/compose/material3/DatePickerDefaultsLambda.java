/*
 * Replays a call on either DatePickerDefaults or DateRangePickerDefaults with stored arguments
 * when invoked with a Composer and change mask. Both targets take the same shape: a defaults
 * object, an int, a modifier, a long and two flag ints, so one set of fields serves both. Kind 0
 * picks DatePickerDefaults.c, and any other kind picks DateRangePickerDefaults.a.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import functions.BinaryLambda;

public final class DatePickerDefaultsLambda implements BinaryLambda {
    public final int kind;
    /**
     * Must be a DatePickerDefaults when kind is 0 and a DateRangePickerDefaults otherwise, or the
     * cast in invoke throws ClassCastException.
     */
    public final Object pickerDefaults;
    public final int flags;
    public final Modifier modifier;
    public final long size;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * kind is accepted as given and only 0 is special, so 1, 2 or any other value all take the
     * date-range path.
     */
    public DatePickerDefaultsLambda(
            Object pickerDefaults,
            int flags,
            Modifier modifier,
            long size,
            int changedFlags,
            int defaultFlags,
            int kind) {
        this.kind = kind;
        this.pickerDefaults = pickerDefaults;
        this.flags = flags;
        this.modifier = modifier;
        this.size = size;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) first;
                // Unboxing the boxed change mask throws on null or on a non-Integer.
                int changed = (int) second;
                DatePickerDefaults datePickerDefaults = (DatePickerDefaults) this.pickerDefaults;
                int flags = this.flags;
                Modifier modifier = this.modifier;
                long size = this.size;
                int changedFlags = this.changedFlags;
                int defaultFlags = this.defaultFlags;

                return DatePickerDefaults.c(
                        datePickerDefaults,
                        flags,
                        modifier,
                        size,
                        changedFlags,
                        defaultFlags,
                        composer,
                        changed);
            default:
                Composer composer2 = (Composer) first;
                int changed2 = (int) second;
                DateRangePickerDefaults dateRangePickerDefaults = (DateRangePickerDefaults) this.pickerDefaults;
                int flags2 = this.flags;
                Modifier modifier2 = this.modifier;
                long size2 = this.size;
                int changedFlags2 = this.changedFlags;
                int defaultFlags2 = this.defaultFlags;

                return DateRangePickerDefaults.a(
                        dateRangePickerDefaults,
                        flags2,
                        modifier2,
                        size2,
                        changedFlags2,
                        defaultFlags2,
                        composer2,
                        changed2);
        }
    }
}
