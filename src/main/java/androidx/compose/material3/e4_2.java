/*
 * Defers one of three SliderDefaults calls and replays it with a Composer and an Integer. Each
 * call takes a slider state, three floats, a Modifier, an enabled flag, colors, two lambdas and
 * two int masks. Both constructors fill the same fields. The first fixes index 1 and takes its
 * floats in a different position; the second takes index from the caller. invoke passes the fields
 * in the same order for every index, and only the cast of state changes.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class e4_2 implements Function2 {
    public final SliderDefaults sliderState;
    /**
     * Holds a SliderState for indices 0 and 1, and a RangeSliderState for any other index; invoke
     * casts it to match.
     */
    public final Object state;
    public final boolean enabled;
    public final SliderColors colors;
    public final Function2 valueRange;
    public final Function3 steps;
    /**
     * onValueChangeFinished, mutableInteractionSource and interactions are floats, and
     * interactionSource is the Modifier. The target call receives them as its third, ninth, tenth
     * and fourth arguments.
     */
    public final float onValueChangeFinished;
    public final Modifier interactionSource;
    public final float mutableInteractionSource;
    public final float interactions;
    public final int changedFlags;
    public final int defaultFlags;
    public final int index;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return SliderDefaults.e(this.sliderState, (SliderState) this.state, this.onValueChangeFinished, this.interactionSource, this.enabled, this.colors, this.valueRange, this.steps, this.mutableInteractionSource, this.interactions, this.changedFlags, this.defaultFlags, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return SliderDefaults.d(this.sliderState, (SliderState) this.state, this.onValueChangeFinished, this.interactionSource, this.enabled, this.colors, this.valueRange, this.steps, this.mutableInteractionSource, this.interactions, this.changedFlags, this.defaultFlags, composer, intValue);
            }
            // Index 2 and any other unmatched index cast state to RangeSliderState, so a
            // SliderState stored with such an index throws ClassCastException.
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return SliderDefaults.a(this.sliderState, (RangeSliderState) this.state, this.onValueChangeFinished, this.interactionSource, this.enabled, this.colors, this.valueRange, this.steps, this.mutableInteractionSource, this.interactions, this.changedFlags, this.defaultFlags, composer, intValue);
            }
        }
    }

    /**
     * Fixes index 1. The three floats come after the two lambdas here, rather than the first one
     * sitting right after state. The SliderState parameter type guarantees that the cast in case 1
     * succeeds.
     */
    public e4_2(SliderDefaults sliderDefaults, SliderState sliderState, Modifier modifier, boolean flag, SliderColors sliderColors, Function2 binaryLambda, Function3 ternaryLambda, float onValueChangeFinished, float mutableInteractionSource, float interactions, int changedFlags, int defaultFlags) {
        this.index = 1;
        this.sliderState = sliderDefaults;
        this.state = sliderState;
        this.onValueChangeFinished = onValueChangeFinished;
        this.interactionSource = modifier;
        this.enabled = flag;
        this.colors = sliderColors;
        this.valueRange = binaryLambda;
        this.steps = ternaryLambda;
        this.mutableInteractionSource = mutableInteractionSource;
        this.interactions = interactions;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Parameters appear in the same order invoke passes them. state is typed Object because it may
     * hold either state class, so the caller must pair it with a matching index.
     */
    public e4_2(SliderDefaults sliderDefaults, Object state, float onValueChangeFinished, Modifier interactionSource, boolean enabled, SliderColors colors, Function2 valueRange, Function3 steps, float mutableInteractionSource, float interactions, int changedFlags, int defaultFlags, int index) {
        this.index = index;
        this.sliderState = sliderDefaults;
        this.state = state;
        this.onValueChangeFinished = onValueChangeFinished;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.colors = colors;
        this.valueRange = valueRange;
        this.steps = steps;
        this.mutableInteractionSource = mutableInteractionSource;
        this.interactions = interactions;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
