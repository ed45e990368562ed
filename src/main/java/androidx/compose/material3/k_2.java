/*
 * Captures the full argument list of one of two calls that take a Composer, and replays it when
 * invoked with a Composer and an int, forwarding to either AndroidMenu_androidKt.b or
 * SliderDefaults.l. Each constructor fixes the tag in a and fills the same nine slots, so several
 * Object-typed fields hold different types depending on the tag, and invoke casts them back to
 * match. The tag is final and set only by the constructors, so the casts in each branch always
 * match the constructor that was used.
 */
package androidx.compose.material3;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupProperties;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class k_2 implements Function2 {
    // Selects which function invoke() forwards to.
    public final int a;
    /**
     * g, h, i and j are typed Object because both layouts share them: with tag 0 they hold the
     * Function0, ScrollState, PopupProperties and Function3, and with tag 1 the SliderDefaults,
     * MutableInteractionSource, SliderState and SliderColors.
     */
    public final Object g;
    public final Object h;
    public final Object i;
    public final Modifier b;
    public final Object j;
    public final boolean c;
    public final long d;
    public final int e;
    public final int f;

    /**
     * Tag 0 stores the arguments in the same order AndroidMenu_androidKt.b takes them, so invoke
     * passes them straight through ahead of the composer and int.
     */
    public k_2(boolean flag, Function0 nullaryLambda, Modifier modifier, long j, ScrollState scrollState, PopupProperties popupProperties, Function3 ternaryLambda, int i, int i2) {
        this.a = 0;
        this.c = flag;
        this.g = nullaryLambda;
        this.b = modifier;
        this.d = j;
        this.h = scrollState;
        this.i = popupProperties;
        this.j = ternaryLambda;
        this.e = i;
        this.f = i2;
    }

    public k_2(SliderDefaults sliderDefaults, MutableInteractionSource mutableInteractionSource, SliderState sliderState, Modifier modifier, SliderColors sliderColors, boolean flag, long j, int i, int i2) {
        this.a = 1;
        this.g = sliderDefaults;
        this.h = mutableInteractionSource;
        this.i = sliderState;
        this.b = modifier;
        this.j = sliderColors;
        this.c = flag;
        this.d = j;
        this.e = i;
        this.f = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                // The second argument arrives boxed, so a null Integer throws NullPointerException
                // at intValue(), and a non-Composer first argument throws ClassCastException.
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                boolean flag = this.c;
                Function0 nullaryLambda = (Function0) this.g;
                Modifier modifier = this.b;
                long j = this.d;
                ScrollState scrollState = (ScrollState) this.h;
                PopupProperties popupProperties = (PopupProperties) this.i;
                Function3 ternaryLambda = (Function3) this.j;
                int i = this.e;
                int i2 = this.f;
                return AndroidMenu_androidKt.b(flag, nullaryLambda, modifier, j, scrollState, popupProperties, ternaryLambda, i, i2, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                SliderDefaults sliderDefaults = (SliderDefaults) this.g;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.h;
                SliderState sliderState = (SliderState) this.i;
                Modifier modifier2 = this.b;
                SliderColors sliderColors = (SliderColors) this.j;
                boolean flag2 = this.c;
                long j2 = this.d;
                int i3 = this.e;
                int i4 = this.f;
                return SliderDefaults.l(sliderDefaults, mutableInteractionSource, sliderState, modifier2, sliderColors, flag2, j2, i3, i4, composer2, intValue2);
        }
    }
}
