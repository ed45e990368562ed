/*
 * Captures the arguments of a chip call with two icon lambdas and a BorderStroke border. invoke
 * replays them, with the supplied Composer and int, through ChipKt.h when elm is 0, or ChipKt.i
 * otherwise. Unlike g0 and k0_2, it carries three int words, changed, changedExtra and defaults,
 * passed in that order right before the Composer. The fields are final and set once, so each
 * invoke forwards the same arguments.
 */
package androidx.compose.material3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import functions.BinaryLambda;
import functions.NullaryLambda;

public final class i0_2 implements BinaryLambda {
    public final NullaryLambda action;
    public final BinaryLambda content;
    public final Modifier modifier;
    public final boolean enabled;
    public final BinaryLambda icon;
    public final BinaryLambda trailingIcon;
    public final Shape shape;
    public final ChipColors colors;
    public final ChipElevation elevation;
    public final BorderStroke border;
    public final MutableInteractionSource interactionSource;
    public final int changed;
    /**
     * A second changed word, passed between changed and defaults; reordering the three ints would
     * hand each target the wrong flags.
     */
    public final int changedExtra;
    public final int defaults;
    // Selects which ChipKt function invoke forwards to.
    public final int elm;

    /**
     * kind selects the target: kind 0 reaches ChipKt.h, while for example kind 1 or -1 reaches
     * ChipKt.i.
     */
    public i0_2(NullaryLambda nullaryLambda, BinaryLambda binaryLambda, Modifier modifier, boolean enabled, BinaryLambda binaryLambda2, BinaryLambda binaryLambda3, Shape shape, ChipColors chipColors, ChipElevation chipElevation, BorderStroke borderStroke, MutableInteractionSource mutableInteractionSource, int changed, int changedExtra, int defaults, int kind) {
        this.elm = kind;
        this.action = nullaryLambda;
        this.content = binaryLambda;
        this.modifier = modifier;
        this.enabled = enabled;
        this.icon = binaryLambda2;
        this.trailingIcon = binaryLambda3;
        this.shape = shape;
        this.colors = chipColors;
        this.elevation = chipElevation;
        this.border = borderStroke;
        this.interactionSource = mutableInteractionSource;
        this.changed = changed;
        this.changedExtra = changedExtra;
        this.defaults = defaults;
    }

    @Override // functions.BinaryLambda
    public final Object invoke(Object obj, Object obj2) {
        // The int is unboxed before the switch, so a null or non-Integer second argument fails for
        // both kinds.
        int intValue = ((Integer) obj2).intValue();
        switch (this.elm) {
            case 0:
                int extraFlags = this.changedExtra;
                int defaultFlags = this.defaults;
                return ChipKt.h(this.action, this.content, this.modifier, this.enabled, this.icon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.changed, extraFlags, defaultFlags, (Composer) obj, intValue);
            default:
                int otherExtra = this.changedExtra;
                int otherDefaults = this.defaults;
                return ChipKt.i(this.action, this.content, this.modifier, this.enabled, this.icon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.changed, otherExtra, otherDefaults, (Composer) obj, intValue);
        }
    }
}
