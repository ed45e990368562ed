/*
 * Holds every argument of a selectable chip call and replays it when invoked with a Composer and
 * an Integer. index only picks the target: ChipKt.l for 0 and ChipKt.j for anything else. Both
 * targets receive the same fifteen stored values in the same order, followed by the Composer and
 * the unboxed Integer. Changing index therefore changes the target but not the data. All fields
 * are final and set once by the single constructor.
 */
package androidx.compose.material3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class e0_2 implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function2 label;
    public final boolean selected;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Shape shape;
    public final SelectableChipColors colors;
    public final SelectableChipElevation elevation;
    public final BorderStroke border;
    public final MutableInteractionSource interactionSource;
    /**
     * These three int masks are forwarded exactly as stored, after the object arguments and before
     * the Composer; nothing here recomputes them.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;
    public final int index;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        switch (this.index) {
            case 0: {
                composer = (Composer) obj;
                // obj2 must be a non-null Integer. Its value is passed as the last argument, after
                // the Composer.
                int intValue = (Integer) obj2;
                return ChipKt.l(enabled, onClick, label, this.modifier, selected, leadingIcon, trailingIcon, shape, colors, elevation, border, interactionSource, changedFlags, changedFlags2, defaultFlags, composer, intValue);
            }
            // Any index other than 0, including negative values, calls ChipKt.j.
            default: {
                composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return ChipKt.j(enabled, onClick, label, this.modifier, selected, leadingIcon, trailingIcon, shape, colors, elevation, border, interactionSource, changedFlags, changedFlags2, defaultFlags, composer, intValue);
            }
        }
    }

    /**
     * Parameters follow the order invoke passes them, with index last.
     */
    public e0_2(boolean enabled, Function0 onClick, Function2 label, Modifier modifier, boolean selected, Function2 leadingIcon, Function2 trailingIcon, Shape shape, SelectableChipColors colors, SelectableChipElevation elevation, BorderStroke border, MutableInteractionSource interactionSource, int changedFlags, int changedFlags2, int defaultFlags, int index) {
        this.index = index;
        this.enabled = enabled;
        this.onClick = onClick;
        this.label = label;
        this.modifier = modifier;
        this.selected = selected;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.interactionSource = interactionSource;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }
}
