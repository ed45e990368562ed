/*
 * Captures a chip's action, content, icon, shape, colors, elevation, BorderStroke border and
 * interaction source. On invoke it forwards them, with the supplied Composer and int, to ChipKt.c
 * when elm is 0, or to ChipKt.k for every other value. The field layout matches g0 except that the
 * border here is a BorderStroke rather than a ChipBorder. All fields are final, so repeated
 * invokes pass identical captured values.
 */
package androidx.compose.material3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import functions.BinaryLambda;
import functions.NullaryLambda;

public final class k0_2 implements BinaryLambda {
    public final NullaryLambda action;
    public final BinaryLambda content;
    public final Modifier modifier;
    public final boolean enabled;
    public final BinaryLambda icon;
    public final Shape shape;
    public final ChipColors colors;
    public final ChipElevation elevation;
    public final BorderStroke border;
    public final MutableInteractionSource interactionSource;
    /**
     * changed and defaults go out unchanged as the last two ints before the Composer.
     */
    public final int changed;
    public final int defaults;
    // Selects which ChipKt function invoke forwards to.
    public final int elm;

    /**
     * For example, kind 0 reaches ChipKt.c, while kind 2 reaches ChipKt.k through the default
     * branch.
     */
    public k0_2(NullaryLambda nullaryLambda, BinaryLambda binaryLambda, Modifier modifier, boolean enabled, BinaryLambda binaryLambda2, Shape shape, ChipColors chipColors, ChipElevation chipElevation, BorderStroke borderStroke, MutableInteractionSource mutableInteractionSource, int changed, int defaults, int kind) {
        this.elm = kind;
        this.action = nullaryLambda;
        this.content = binaryLambda;
        this.modifier = modifier;
        this.enabled = enabled;
        this.icon = binaryLambda2;
        this.shape = shape;
        this.colors = chipColors;
        this.elevation = chipElevation;
        this.border = borderStroke;
        this.interactionSource = mutableInteractionSource;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // functions.BinaryLambda
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing runs before the switch, so a null or non-Integer second argument fails for both
        // kinds.
        int intValue = ((Integer) obj2).intValue();
        switch (this.elm) {
            case 0:
                int changedFlags = this.changed;
                int defaultFlags = this.defaults;
                return ChipKt.c(this.action, this.content, this.modifier, this.enabled, this.icon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, changedFlags, defaultFlags, (Composer) obj, intValue);
            default:
                int otherChanged = this.changed;
                int otherDefaults = this.defaults;
                return ChipKt.k(this.action, this.content, this.modifier, this.enabled, this.icon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, otherChanged, otherDefaults, (Composer) obj, intValue);
        }
    }
}
