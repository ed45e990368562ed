/*
 * Turns a float and a state object into a three-argument measure callback taking a MeasureScope, a
 * Measurable and Constraints. Kind 0 forwards them to
 * FloatingActionButtonKt$ExtendedFloatingActionButton$5.e with the state cast to State. Any other
 * kind forwards them to SliderDefaults.j with the state cast to SliderState.
 */
package androidx.compose.material3;

import androidx.compose.runtime.State;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import functions.TernaryLambda;

public final class MeasureLambda implements TernaryLambda {
    public final int kind;
    public final float threshold;
    public final Object stateHolder;

    public MeasureLambda(float f, Object firstValue, int kind) {
        this.kind = kind;
        this.threshold = f;
        this.stateHolder = firstValue;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int i = this.kind;
        // All three arguments are cast before the switch, so a wrong argument type fails the same
        // way for every kind.
        MeasureScope measureScope = (MeasureScope) first;
        Measurable measurable = (Measurable) second;
        Constraints constraints = (Constraints) third;
        switch (i) {
            case 0:
                return FloatingActionButtonKt$ExtendedFloatingActionButton$5.e(
                        this.threshold, (State) this.stateHolder, measureScope, measurable, constraints);
            default:
                return SliderDefaults.j(
                        this.threshold, (SliderState) this.stateHolder, measureScope, measurable, constraints);
        }
    }
}
