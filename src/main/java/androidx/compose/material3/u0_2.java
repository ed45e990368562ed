/*
 * Keeps the fourteen arguments of one of two deferred calls and replays them when invoked with a
 * Composer and an Integer. Variant 0 forwards date input arguments to DateInputKt.e, and variant 1
 * forwards navigation host arguments to NavHostKt.n. The two constructors reuse the same Object
 * fields for unrelated types, and the field names follow variant 0's arguments. invoke casts every
 * field back to the type its own constructor stored. extraBits, changedBits and defaultBits pass
 * through untouched.
 */
package androidx.compose.material3;

import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.DateInputFormat;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import java.util.Locale;

import functions.BinaryLambda;
import functions.UnaryLambda;

public final class u0_2 implements BinaryLambda {

    // Selects which lambda body invoke runs.
    public final int variant;

    public final Modifier modifier;
    public final UnaryLambda onDateChange;
    public final Object calendarModel;
    public final Object header;
    public final Object trailing;
    public final Object validator;
    public final Object dateFormat;
    public final Object locale;
    public final Object colors;
    public final Object focusRequester;
    /**
     * Holds a Long in variant 0 and the NavHostController in variant 1; invoke casts it according
     * to variant.
     */
    public final Object initialDateMillis;
    public final int extraBits;
    public final int changedBits;
    public final int defaultBits;

    /**
     * extraBits sits between the trailing lambda and the validator, matching the position where
     * invoke passes it to DateInputKt.e.
     */
    public u0_2(Modifier modifier, Long initialDateMillis, UnaryLambda onDateChange, CalendarModel calendarModel, BinaryLambda header, BinaryLambda trailing, int extraBits, DateInputValidator validator, DateInputFormat dateFormat, Locale locale, DatePickerColors colors, FocusRequester focusRequester, int changedBits, int defaultBits) {
        this.variant = 0;
        this.modifier = modifier;
        this.initialDateMillis = initialDateMillis;
        this.onDateChange = onDateChange;
        this.calendarModel = calendarModel;
        this.header = header;
        this.trailing = trailing;
        this.extraBits = extraBits;
        this.validator = validator;
        this.dateFormat = dateFormat;
        this.locale = locale;
        this.colors = colors;
        this.focusRequester = focusRequester;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Maps Strings to calendarModel and trailing, an Alignment to header, and six UnaryLambda
     * values to onDateChange, validator, dateFormat, locale, colors and focusRequester.
     */
    public u0_2(NavHostController initialDateMillis, String calendarModel, Modifier modifier, Alignment header, String trailing, UnaryLambda onDateChange, UnaryLambda validator, UnaryLambda dateFormat, UnaryLambda locale, UnaryLambda colors, UnaryLambda focusRequester, int extraBits, int changedBits, int defaultBits) {
        this.variant = 1;
        this.initialDateMillis = initialDateMillis;
        this.calendarModel = calendarModel;
        this.modifier = modifier;
        this.header = header;
        this.trailing = trailing;
        this.onDateChange = onDateChange;
        this.validator = validator;
        this.dateFormat = dateFormat;
        this.locale = locale;
        this.colors = colors;
        this.focusRequester = focusRequester;
        this.extraBits = extraBits;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer;
        switch (variant) {
            case 0: {
                composer = (Composer) p1;
                // A null or non-Integer p2 throws here, before the target call is made.
                int flag = ((Integer) p2).intValue();
                int changed = this.changedBits;
                int defaults = this.defaultBits;
                // initialDateMillis is cast to Long without unboxing, so a null stored value is
                // passed on as null.
                return DateInputKt.e(modifier, (Long) initialDateMillis, onDateChange, (CalendarModel) calendarModel, (BinaryLambda) header, (BinaryLambda) trailing, extraBits, (DateInputValidator) validator, (DateInputFormat) dateFormat, (Locale) locale, (DatePickerColors) colors, (FocusRequester) focusRequester, changed, defaults, composer, flag);
            }
            default: {
                composer = (Composer) p1;
                int flag = ((Integer) p2).intValue();
                int changed = this.changedBits;
                int defaults = this.defaultBits;
                // The order is: the controller, then a String, modifier, alignment and another
                // String, then six callbacks, the three int fields, the composer and the call-time
                // int.
                return NavHostKt.n((NavHostController) initialDateMillis, (String) calendarModel, modifier, (Alignment) header, (String) trailing, onDateChange, (UnaryLambda) validator, (UnaryLambda) dateFormat, (UnaryLambda) locale, (UnaryLambda) colors, (UnaryLambda) focusRequester, extraBits, changed, defaults, composer, flag);
            }
        }
    }
}
