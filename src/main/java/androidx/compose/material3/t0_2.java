/*
 * Holds the captured values for one of two single-argument callbacks and runs the chosen one in
 * invoke. Variant 0 takes a TextFieldValue and forwards it, last, with a date format, calendar
 * model, locale, validator, index and two MutableState values. Variant 1 takes a LazyListScope and
 * forwards it, last, with a ContactViewModel, a NavHostController, a callback, an index and four
 * MutableState values. The Object fields hold different types per variant, so each constructor and
 * its branch of invoke must agree on what goes where.
 */
package androidx.compose.material3;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.DateInputFormat;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.navigation.NavHostController;

import com.beldalia.tooclechat.ui.ContactViewKt;
import com.beldalia.tooclechat.viewmodel.ContactViewModel;

import java.util.Locale;

import functions.UnaryLambda;

public final class t0_2 implements UnaryLambda {

    // Selects which lambda body invoke runs.
    public final int variant;

    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final MutableState extraState;

    public final MutableState state;
    public final UnaryLambda onChange;

    public final int index;

    /**
     * Stores the Locale in tertiary and the validator in quaternary. invoke casts them back from
     * exactly those slots.
     */
    public t0_2(DateInputFormat primary, MutableState state, UnaryLambda onChange, CalendarModel secondary, Locale tertiary, DateInputValidator quaternary, int index, MutableState extraState) {
        this.variant = 0;
        this.primary = primary;
        this.state = state;
        this.onChange = onChange;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.index = index;
        this.extraState = extraState;
    }

    /**
     * Here secondary holds a NavHostController and tertiary and quaternary hold MutableState
     * values, unlike variant 0.
     */
    public t0_2(ContactViewModel primary, int index, MutableState state, NavHostController secondary, UnaryLambda onChange, MutableState extraState, MutableState tertiary, MutableState quaternary) {
        this.variant = 1;
        this.primary = primary;
        this.index = index;
        this.state = state;
        this.secondary = secondary;
        this.onChange = onChange;
        this.extraState = extraState;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    @Override
    public Object invoke(Object p1) {
        // variant is final and set only to 0 or 1 by the constructors, so the default branch
        // serves variant 1.
        switch (variant) {
            case 0: {
                // An argument that is not a TextFieldValue throws ClassCastException before any
                // call is made.
                TextFieldValue value = (TextFieldValue) p1;
                MutableState currentState = this.state;
                DateInputValidator validator = (DateInputValidator) this.quaternary;
                int currentIndex = this.index;
                return DateInputKt.f((DateInputFormat) this.primary, currentState, this.onChange, (CalendarModel) this.secondary, (Locale) this.tertiary, validator, currentIndex, this.extraState, value);
            }
            default: {
                LazyListScope scope = (LazyListScope) p1;
                ContactViewModel viewModel = (ContactViewModel) this.primary;
                NavHostController navController = (NavHostController) this.secondary;
                MutableState extra = this.extraState;
                MutableState tertiaryState = (MutableState) this.tertiary;
                // The argument order follows this variant's constructor, with extraState before
                // tertiary and quaternary, and the call-time scope is appended last.
                return ContactViewKt.contactListContent(viewModel, this.index, this.state, navController, this.onChange, extra, tertiaryState, (MutableState) this.quaternary, scope);
            }
        }
    }
}
