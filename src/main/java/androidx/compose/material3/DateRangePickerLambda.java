/*
 * Defers one of two composable calls until the runtime invokes it with a Composer and a change
 * mask. The constructor stores ten opaque values, a captured mask and a caller-chosen kind. Kind 0
 * casts the values to the date-range-picker argument types and calls DateRangePickerKt.b. Every
 * other kind forwards them uncast to ComposableLambdaImpl.i, where the first value must be a
 * ComposableLambdaImpl. The field names describe only their kind 0 meaning.
 */
package androidx.compose.material3;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import functions.BinaryLambda;
import functions.UnaryLambda;

import ranges.YearRange;

public final class DateRangePickerLambda implements BinaryLambda {
    public final int changedFlags;
    public final Object lazyListState;
    public final Object startDate;
    public final Object endDate;
    public final Object onDateSelected;
    public final Object onDismiss;
    public final Object calendarModel;
    public final Object pane;
    public final Object formatter;
    public final Object selectableDates;
    public final Object colors;
    /**
     * The caller supplies kind, so any int is accepted; only 0 selects the picker path.
     */
    public final int kind;

    // Kind 0 calls DateRangePickerKt.b, any other kind ComposableLambdaImpl.i (Composer, int)
    public DateRangePickerLambda(Object lazyListState, Object startDate, Object endDate,
                                  Object onDateSelected, Object onDismiss,
                                  Object calendarModel, Object pane,
                                  Object formatter, Object selectableDates,
                                  Object colors, int changedFlags, int kind) {
        this.kind = kind;
        this.lazyListState = lazyListState;
        this.startDate = startDate;
        this.endDate = endDate;
        this.onDateSelected = onDateSelected;
        this.onDismiss = onDismiss;
        this.calendarModel = calendarModel;
        this.pane = pane;
        this.formatter = formatter;
        this.selectableDates = selectableDates;
        this.colors = colors;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0: {
                Composer composerObj = (Composer) composer;
                int changed = (Integer) flags;
                // startDate and endDate are cast to boxed Long, so either may be null here, but a
                // non-Long value fails the cast; pane is passed as the YearRange argument.
                return DateRangePickerKt.b(
                        (LazyListState) lazyListState, (Long) startDate, (Long) endDate,
                        (BinaryLambda) onDateSelected, (UnaryLambda) onDismiss,
                        (CalendarModel) calendarModel, (YearRange) pane,
                        (DatePickerFormatter) formatter, (SelectableDates) selectableDates,
                        (DatePickerColors) colors, changedFlags, composerObj, changed
                );
            }
            default: {
                Composer composerObj = (Composer) composer;
                int changed = (Integer) flags;
                // On this path the fields are positional arguments only: lazyListState must hold
                // the ComposableLambdaImpl receiver, and the other nine go through as plain
                // Objects in their stored order.
                return ComposableLambdaImpl.i(
                        (ComposableLambdaImpl) lazyListState, startDate, endDate,
                        onDateSelected, onDismiss, calendarModel, pane, formatter,
                        selectableDates, colors, changedFlags, composerObj, changed
                );
            }
        }
    }
}
