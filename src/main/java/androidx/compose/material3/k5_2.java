/*
 * Captures arguments for three calls in shared fields: TimePickerKt.q for elm 0,
 * DiscoverInputBarKt.inputBarContent for elm 1 and BottomNavBarKt.navBarItem for elm 2. invoke
 * casts the loosely typed fields back, adds the supplied Composer and int, and returns the
 * target's result. Each target receives only the changed word; there is no defaults word.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.beldalia.tooclechat.ui.discover.DiscoverInputBarKt;
import com.beldalia.tooclechat.widget.BottomNavBarKt;

import functions.BinaryLambda;
import functions.NullaryLambda;
import functions.UnaryLambda;

public final class k5_2 implements BinaryLambda {
    /**
     * primaryArg is a Modifier for elm 0 and 2 and a String for elm 1. secondArg is
     * AnalogTimePickerState, a UnaryLambda or a BinaryLambda, and thirdArg is TimePickerColors or
     * a NullaryLambda.
     */
    public final Object primaryArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final boolean flag;
    public final int changed;
    // Selects which function invoke forwards to.
    public final int elm;

    public k5_2(Modifier modifier, AnalogTimePickerState analogTimePickerState, TimePickerColors timePickerColors, boolean flag, int changed) {
        this.elm = 0;
        this.primaryArg = modifier;
        this.secondArg = analogTimePickerState;
        this.thirdArg = timePickerColors;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Sets elm 2, not 1, so the constructors do not follow elm order; this one feeds
     * BottomNavBarKt.navBarItem.
     */
    public k5_2(Modifier modifier, BinaryLambda binaryLambda, boolean flag, NullaryLambda nullaryLambda, int changed) {
        this.elm = 2;
        this.primaryArg = modifier;
        this.secondArg = binaryLambda;
        this.flag = flag;
        this.thirdArg = nullaryLambda;
        this.changed = changed;
    }

    public k5_2(String str, boolean flag, UnaryLambda unaryLambda, NullaryLambda nullaryLambda, int changed) {
        this.elm = 1;
        this.primaryArg = str;
        this.flag = flag;
        this.secondArg = unaryLambda;
        this.thirdArg = nullaryLambda;
        this.changed = changed;
    }

    @Override // functions.BinaryLambda
    public final Object invoke(Object obj, Object obj2) {
        Object result;
        int intValue = ((Integer) obj2).intValue();
        switch (this.elm) {
            case 0:
                // The flag is passed fourth here, after the colors, but second for inputBarContent
                // and third for navBarItem, matching where each constructor takes it.
                boolean flag = this.flag;
                result = TimePickerKt.q((Modifier) this.primaryArg, (AnalogTimePickerState) this.secondArg, (TimePickerColors) this.thirdArg, flag, this.changed, (Composer) obj, intValue);
                return result;
            case 1:
                result = DiscoverInputBarKt.inputBarContent((String) this.primaryArg, this.flag, (UnaryLambda) this.secondArg, (NullaryLambda) this.thirdArg, this.changed, (Composer) obj, intValue);
                return result;
            default:
                result = BottomNavBarKt.navBarItem((Modifier) this.primaryArg, (BinaryLambda) this.secondArg, this.flag, (NullaryLambda) this.thirdArg, this.changed, (Composer) obj, intValue);
                return result;
        }
    }
}
