/*
 * Packs the arguments of one of five composable calls into a Function2 so the call can be made
 * later with a Composer and an int. Each constructor sets index and stores its arguments in the
 * shared Object fields, in an order that differs per constructor. invoke then casts those fields
 * back and forwards them, with changedFlags and defaultFlags, to the function that index selects.
 * All fields are final, so one instance always replays the same captured values.
 */
package androidx.compose.material3;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.internal.BasicEdgeToEdgeDialog_androidKt;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// The index selects which composable is invoked with the captured arguments.
public final class d0_2 implements Function2 {
    /**
     * The three Object fields and source hold different types per index. For example, with index 2
     * state is the TextFieldDefaults, stateHolder the InteractionSource, stateHolder2 the
     * TextFieldColors and source the Shape. Check the constructor for an index before changing any
     * cast in invoke.
     */
    public final Object state;
    public final Object stateHolder;
    public final Object stateHolder2;
    /**
     * Both masks go unchanged to the target call as its two int arguments before the Composer.
     */
    public final int changedFlags;
    public final int defaultFlags;
    public final int index;
    public final boolean flag;
    public final boolean flag2;
    public final Object source;

    /**
     * Fixes index 2. The matching branch in invoke reads the fields in exactly this assignment
     * pattern.
     */
    public d0_2(TextFieldDefaults textFieldDefaults, boolean flag, boolean flag2, InteractionSource source, TextFieldColors textFieldColors, Shape shape, int changedFlags, int defaultFlags) {
        this.index = 2;
        state = textFieldDefaults;
        this.flag = flag;
        this.flag2 = flag2;
        stateHolder = source;
        stateHolder2 = textFieldColors;
        this.source = shape;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes index 3. state must be a Function0 and source a Function3, because invoke casts them
     * to those types.
     */
    public d0_2(Function0 nullaryLambda, Modifier modifier, DialogProperties dialogProperties, boolean flag, boolean flag2, Function3 ternaryLambda, int changedFlags, int defaultFlags) {
        this.index = 3;
        state = nullaryLambda;
        stateHolder = modifier;
        stateHolder2 = dialogProperties;
        this.flag = flag;
        this.flag2 = flag2;
        source = ternaryLambda;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes index 4, which invoke handles in its default branch. Here stateHolder2 holds the
     * MutableState and stateHolder holds the Modifier.
     */
    public d0_2(boolean flag, TooltipState tooltipState, MutableState mutableState, boolean flag2, Modifier modifier, Function2 binaryLambda, int changedFlags, int defaultFlags) {
        this.index = 4;
        this.flag = flag;
        this.state = tooltipState;
        stateHolder2 = mutableState;
        this.flag2 = flag2;
        stateHolder = modifier;
        source = binaryLambda;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Only indices 0 and 1 read the fields in this layout. For 0, function must be a Function1 and
     * obj a CheckboxColors. For 1, function must be a Function0 and obj a RadioButtonColors. Any
     * other pairing makes a cast in invoke throw ClassCastException.
     */
    public d0_2(boolean flag, Function function, Modifier modifier, boolean flag2, Object obj, MutableInteractionSource mutableInteractionSource, int changedFlags, int defaultFlags, int index) {
        this.index = index;
        this.flag = flag;
        this.state = function;
        stateHolder = modifier;
        this.flag2 = flag2;
        stateHolder2 = obj;
        source = mutableInteractionSource;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        // target and extra are read once, up front. Branches 2 and 3 read stateHolder2 directly,
        // which is the same value as extra.
        Object target = state;
        Object extra = stateHolder2;
        switch (this.index) {
            case 0: {
                composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return CheckboxKt.f(flag, (Function1) target, (androidx.compose.ui.Modifier) stateHolder, flag2, (CheckboxColors) extra, (MutableInteractionSource) source, changedFlags, defaultFlags, composer, intValue);
            }
            case 1: {
                composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return RadioButtonKt.b(flag, (Function0) target, (androidx.compose.ui.Modifier) stateHolder, flag2, (RadioButtonColors) extra, (MutableInteractionSource) source, changedFlags, defaultFlags, composer, intValue);
            }
            case 2: {
                composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return TextFieldDefaults.c((TextFieldDefaults) target, flag, flag2, (InteractionSource) stateHolder, (TextFieldColors) stateHolder2, (Shape) source, this.changedFlags, defaultFlags, composer, intValue);
            }
            case 3: {
                composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return BasicEdgeToEdgeDialog_androidKt.c((Function0) target, (androidx.compose.ui.Modifier) stateHolder, (DialogProperties) stateHolder2, flag, flag2, (Function3) source, changedFlags, defaultFlags, composer, intValue);
            }
            // Covers index 4 and any other unmatched value, so an unexpected index reaches
            // BasicTooltipKt.h rather than failing here.
            default: {
                composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return BasicTooltipKt.h(flag, (TooltipState) target, (MutableState) extra, flag2, (androidx.compose.ui.Modifier) stateHolder, (Function2) source, changedFlags, defaultFlags, composer, intValue);
            }
        }
    }
}
