/*
 * A one-argument callback bound to a DateRangePickerState: kind 0 treats the argument as a
 * DisplayMode, every other kind treats it as a Long, and each passes the state and the value to
 * its handler.
 */
package androidx.compose.material3;

import functions.UnaryLambda;

public final class DateRangePickerCallback implements UnaryLambda {
    public final DateRangePickerState state;
    public final int kind;

    // Kind 0 takes a DisplayMode, any other kind a Long
    public DateRangePickerCallback(DateRangePickerState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                DisplayMode mode = (DisplayMode) arg;
                return DateRangePickerKt$DateRangePicker$5.a(state, mode);
            }
            default: {
                // Unboxing requires a non-null Long; any other value throws before the handler
                // runs.
                long epochMillis = ((Long) arg).longValue();
                return DateRangePickerKt$DateRangePicker$6.b(state, epochMillis);
            }
        }
    }
}
