/*
 * Holds every argument of a chip call so the call can be replayed later. The constructor stores
 * them in final fields. invoke, given a Composer and a boxed int, passes them unchanged to
 * ChipKt.a when elm is 0, or to ChipKt.g for any other value. Nothing changes after construction,
 * so repeated invokes forward identical captured arguments.
 */
package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import functions.BinaryLambda;
import functions.NullaryLambda;

public final class g0 implements BinaryLambda {
    public final NullaryLambda action;
    public final BinaryLambda content;
    public final Modifier modifier;
    public final boolean enabled;
    public final BinaryLambda icon;
    public final Shape shape;
    public final ChipColors colors;
    public final ChipElevation elevation;
    public final ChipBorder border;
    public final MutableInteractionSource interactionSource;
    /**
     * changed and defaults go out as the two ints just before the Composer; this class never reads
     * or alters them.
     */
    public final int changed;
    public final int defaults;
    // Selects which ChipKt function invoke forwards to.
    public final int elm;

    /**
     * The last parameter, kind, only picks the target: kind 0 reaches ChipKt.a, while kind 1, or
     * any other non-zero value, reaches ChipKt.g.
     */
    public g0(NullaryLambda nullaryLambda, BinaryLambda binaryLambda, Modifier modifier, boolean enabled, BinaryLambda binaryLambda2, Shape shape, ChipColors chipColors, ChipElevation chipElevation, ChipBorder chipBorder, MutableInteractionSource mutableInteractionSource, int changed, int defaults, int kind) {
        this.elm = kind;
        this.action = nullaryLambda;
        this.content = binaryLambda;
        this.modifier = modifier;
        this.enabled = enabled;
        this.icon = binaryLambda2;
        this.shape = shape;
        this.colors = chipColors;
        this.elevation = chipElevation;
        this.border = chipBorder;
        this.interactionSource = mutableInteractionSource;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // functions.BinaryLambda
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer; null fails the unboxing with a
        // NullPointerException and any other type fails the cast, for either kind.
        int intValue = ((Integer) obj2).intValue();
        switch (this.elm) {
            case 0:
                int changedFlags = this.changed;
                int defaultFlags = this.defaults;
                return ChipKt.a(this.action, this.content, this.modifier, this.enabled, this.icon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, changedFlags, defaultFlags, (Composer) obj, intValue);
            default:
                int otherChanged = this.changed;
                int otherDefaults = this.defaults;
                return ChipKt.g(this.action, this.content, this.modifier, this.enabled, this.icon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, otherChanged, otherDefaults, (Composer) obj, intValue);
        }
    }
}
