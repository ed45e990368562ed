/*
 * Stores the arguments of three unrelated calls in shared fields. The constructor used fixes elm:
 * 0 for AndroidMenu_androidKt.c, 1 for NavigationDrawerKt.D and 2 for SliderDefaults.h. invoke
 * unboxes the int, casts each loosely typed field back to the type its constructor stored, and
 * passes everything along with the supplied Composer. The boolean and the long sit at the same
 * positions in each target's argument list as in the matching constructor.
 */
package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupProperties;

import functions.BinaryLambda;
import functions.NullaryLambda;
import functions.TernaryLambda;

public final class j_2 implements BinaryLambda {
    /**
     * For elm 0, 1 and 2 in turn, primaryArg is a NullaryLambda, a BinaryLambda or a
     * SliderDefaults. secondArg is likewise PopupProperties, a DrawerState or a
     * MutableInteractionSource.
     */
    public final Object primaryArg;
    public final Object secondArg;
    public final Modifier modifier;
    /**
     * A TernaryLambda for elm 0, a BinaryLambda for elm 1 and SliderColors for elm 2.
     */
    public final Object thirdArg;
    public final boolean enabled;
    /**
     * Passed to every target unchanged; this class never interprets it.
     */
    public final long packedValue;
    public final int changed;
    public final int defaults;
    // Selects which function invoke forwards to.
    public final int elm;

    public j_2(boolean enabled, NullaryLambda nullaryLambda, Modifier modifier, long j, PopupProperties popupProperties, TernaryLambda ternaryLambda, int changed, int defaults) {
        this.elm = 0;
        this.enabled = enabled;
        this.primaryArg = nullaryLambda;
        this.modifier = modifier;
        this.packedValue = j;
        this.secondArg = popupProperties;
        this.thirdArg = ternaryLambda;
        this.changed = changed;
        this.defaults = defaults;
    }

    public j_2(BinaryLambda binaryLambda, Modifier modifier, DrawerState drawerState, boolean enabled, long j, BinaryLambda binaryLambda2, int changed, int defaults) {
        this.elm = 1;
        this.primaryArg = binaryLambda;
        this.modifier = modifier;
        this.secondArg = drawerState;
        this.enabled = enabled;
        this.packedValue = j;
        this.thirdArg = binaryLambda2;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Here the SliderDefaults instance itself is captured and later handed to SliderDefaults.h as
     * its first argument.
     */
    public j_2(SliderDefaults sliderDefaults, MutableInteractionSource mutableInteractionSource, Modifier modifier, SliderColors sliderColors, boolean enabled, long j, int changed, int defaults) {
        this.elm = 2;
        this.primaryArg = sliderDefaults;
        this.secondArg = mutableInteractionSource;
        this.modifier = modifier;
        this.thirdArg = sliderColors;
        this.enabled = enabled;
        this.packedValue = j;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // functions.BinaryLambda
    public final Object invoke(Object obj, Object obj2) {
        Object result;
        int intValue = ((Integer) obj2).intValue();
        switch (this.elm) {
            case 0:
                result = AndroidMenu_androidKt.c(this.enabled, (NullaryLambda) this.primaryArg, this.modifier, this.packedValue, (PopupProperties) this.secondArg, (TernaryLambda) this.thirdArg, this.changed, this.defaults, (Composer) obj, intValue);
                return result;
            case 1:
                result = NavigationDrawerKt.D((BinaryLambda) this.primaryArg, this.modifier, (DrawerState) this.secondArg, this.enabled, this.packedValue, (BinaryLambda) this.thirdArg, this.changed, this.defaults, (Composer) obj, intValue);
                return result;
            // Reached for elm 2, the only other value any constructor sets.
            default:
                result = SliderDefaults.h((SliderDefaults) this.primaryArg, (MutableInteractionSource) this.secondArg, this.modifier, (SliderColors) this.thirdArg, this.enabled, this.packedValue, this.changed, this.defaults, (Composer) obj, intValue);
                return result;
        }
    }
}
