/*
 * Packs the arguments of three different calls into one class. Each constructor fixes elm to 0, 1
 * or 2 and stores its arguments in shared, loosely typed fields. invoke casts those fields back
 * and forwards them, with the supplied Composer and int, to AndroidMenu_androidKt.d,
 * NavigationDrawerKt.n or SliderKt.g. A field's meaning depends on elm, so it can only be read
 * correctly through invoke's switch, which pairs each elm with the constructor that set it.
 */
package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import base.FunctionBase;

import functions.BinaryLambda;
import functions.NullaryLambda;
import functions.TernaryLambda;

public final class i implements BinaryLambda {
    /**
     * A BinaryLambda for elm 0 and 1, and a RangeSliderState for elm 2.
     */
    public final Object primaryArg;
    /**
     * A NullaryLambda for elm 0 and 1, but the first TernaryLambda for elm 2; both are assigned to
     * this FunctionBase field.
     */
    public final FunctionBase functionArg;
    public final Modifier modifier;
    /**
     * secondArg is a BinaryLambda for elm 0 and 1 and SliderColors for elm 2; thirdArg is a
     * BinaryLambda for elm 0 and 1 and the second MutableInteractionSource for elm 2.
     */
    public final Object secondArg;
    public final Object thirdArg;
    public final boolean flag;
    /**
     * For elm 0, 1 and 2 in turn, fourthArg holds MenuItemColors, a Shape or the second
     * TernaryLambda. fifthArg likewise holds PaddingValues, NavigationDrawerItemColors or the
     * third TernaryLambda.
     */
    public final Object fourthArg;
    public final Object fifthArg;
    public final MutableInteractionSource interactionSource;
    public final int changed;
    public final int defaults;
    // Selects which item function invoke forwards to.
    public final int elm;

    public i(BinaryLambda binaryLambda, NullaryLambda nullaryLambda, Modifier modifier, BinaryLambda binaryLambda2, BinaryLambda binaryLambda3, boolean flag, MenuItemColors menuItemColors, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, int changed, int defaults) {
        this.elm = 0;
        this.primaryArg = binaryLambda;
        this.functionArg = nullaryLambda;
        this.modifier = modifier;
        this.secondArg = binaryLambda2;
        this.thirdArg = binaryLambda3;
        this.flag = flag;
        this.fourthArg = menuItemColors;
        this.fifthArg = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Here the flag comes second and is passed second to NavigationDrawerKt.n, while for elm 0 it
     * sits sixth in both the constructor and AndroidMenu_androidKt.d.
     */
    public i(BinaryLambda binaryLambda, boolean flag, NullaryLambda nullaryLambda, Modifier modifier, BinaryLambda binaryLambda2, BinaryLambda binaryLambda3, Shape shape, NavigationDrawerItemColors navigationDrawerItemColors, MutableInteractionSource mutableInteractionSource, int changed, int defaults) {
        this.elm = 1;
        this.primaryArg = binaryLambda;
        this.flag = flag;
        this.functionArg = nullaryLambda;
        this.modifier = modifier;
        this.secondArg = binaryLambda2;
        this.thirdArg = binaryLambda3;
        this.fourthArg = shape;
        this.fifthArg = navigationDrawerItemColors;
        this.interactionSource = mutableInteractionSource;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The first MutableInteractionSource goes to interactionSource and the second to thirdArg.
     * invoke passes them in that same order, so swapping the fields would swap them in the
     * SliderKt.g call.
     */
    public i(RangeSliderState rangeSliderState, Modifier modifier, boolean flag, SliderColors sliderColors, MutableInteractionSource mutableInteractionSource, MutableInteractionSource mutableInteractionSource2, TernaryLambda ternaryLambda, TernaryLambda ternaryLambda2, TernaryLambda ternaryLambda3, int changed, int defaults) {
        this.elm = 2;
        this.primaryArg = rangeSliderState;
        this.modifier = modifier;
        this.flag = flag;
        this.secondArg = sliderColors;
        this.interactionSource = mutableInteractionSource;
        this.thirdArg = mutableInteractionSource2;
        this.functionArg = ternaryLambda;
        this.fourthArg = ternaryLambda2;
        this.fifthArg = ternaryLambda3;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // functions.BinaryLambda
    public final Object invoke(Object obj, Object obj2) {
        Object result;
        int intValue = ((Integer) obj2).intValue();
        switch (this.elm) {
            case 0:
                result = AndroidMenu_androidKt.d((BinaryLambda) this.primaryArg, (NullaryLambda) this.functionArg, this.modifier, (BinaryLambda) this.secondArg, (BinaryLambda) this.thirdArg, this.flag, (MenuItemColors) this.fourthArg, (PaddingValues) this.fifthArg, this.interactionSource, this.changed, this.defaults, (Composer) obj, intValue);
                return result;
            case 1:
                result = NavigationDrawerKt.n((BinaryLambda) this.primaryArg, this.flag, (NullaryLambda) this.functionArg, this.modifier, (BinaryLambda) this.secondArg, (BinaryLambda) this.thirdArg, (Shape) this.fourthArg, (NavigationDrawerItemColors) this.fifthArg, this.interactionSource, this.changed, this.defaults, (Composer) obj, intValue);
                return result;
            // Any elm other than 0 or 1 reaches here, but only the third constructor sets such a
            // value, so the casts match what it stored.
            default:
                result = SliderKt.g((RangeSliderState) this.primaryArg, this.modifier, this.flag, (SliderColors) this.secondArg, this.interactionSource, (MutableInteractionSource) this.thirdArg, (TernaryLambda) this.functionArg, (TernaryLambda) this.fourthArg, (TernaryLambda) this.fifthArg, this.changed, this.defaults, (Composer) obj, intValue);
                return result;
        }
    }
}
