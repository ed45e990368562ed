/*
 * Binds a SliderState to one of three one-argument callbacks. Variant 0 expects an Offset, variant
 * 1 an IntSize, and any other variant a Float; each branch forwards the argument together with the
 * state.
 */
package androidx.compose.material3;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.IntSize;

import functions.UnaryLambda;

public final class u4_2 implements UnaryLambda {

    // Selects which lambda body invoke runs.
    public final int variant;

    public final SliderState state;

    public u4_2(SliderState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public Object invoke(Object p1) {
        switch (variant) {
            case 0: {
                Offset offset = (Offset) p1;
                SliderState state = this.state;
                return SliderKt$sliderTapModifier$1.a(state, offset);
            }
            case 1: {
                IntSize size = (IntSize) p1;
                SliderState state = this.state;
                return SliderKt.r(state, size);
            }
        }
        // For example, variant 2 with p1 = 0.5f calls SliderKt.w(state, 0.5f). A null p1 throws
        // NullPointerException on unboxing.
        float value = ((Float) p1).floatValue();
        SliderState state = this.state;
        return SliderKt.w(state, value);
    }
}
