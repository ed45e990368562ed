/*
 * Defers one of three composable calls (a checkbox via CheckboxKt.g, a slider via SliderKt.a or a
 * tooltip via TooltipKt.l) behind a single invoke(Composer, mask). Each constructor sets kind and
 * spreads its values over two booleans, a Modifier, four generic slots and interactionSource, and
 * the slots mean different things for each kind. invoke restores the types its constructor took
 * and passes them to the target, together with the two captured masks, the Composer and the
 * runtime mask. It returns the target's result.
 */
package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.window.PopupPositionProvider;

import functions.BinaryLambda;
import functions.NullaryLambda;
import functions.TernaryLambda;
import functions.UnaryLambda;

public final class ComposeDispatchLambda implements BinaryLambda {
    public final boolean enabled;
    /**
     * Untyped slots. For kind 0 they hold a UnaryLambda, two Strokes and CheckboxColors. For kind
     * 1 they hold a SliderState, SliderColors and two TernaryLambdas. For kind 2 they hold a
     * PopupPositionProvider, a TernaryLambda, the TooltipState and a NullaryLambda.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Modifier modifier;
    public final boolean checked;
    public final Object fourth;
    /**
     * Holds a MutableInteractionSource for kinds 0 and 1 but a BinaryLambda for kind 2.
     */
    public final Object interactionSource;
    public final int changedFlags;
    public final int changedFlags2;
    public final int kind;

    // Kind 0: CheckboxKt.g, params: UnaryLambda, Stroke, Stroke, Modifier,
    //                           Boolean(checked), CheckboxColors, MutableInteractionSource
    public ComposeDispatchLambda(boolean enabled, UnaryLambda checkedStateSource,
                                  Stroke trackStroke, Stroke checkStroke,
                                  Modifier modifier, boolean checked,
                                  CheckboxColors colors, MutableInteractionSource interactionSource,
                                  int changedFlags, int changedFlags2) {
        this.kind = 0;
        this.enabled = enabled;
        this.first = checkedStateSource;
        this.second = trackStroke;
        this.third = checkStroke;
        this.modifier = modifier;
        this.checked = checked;
        this.fourth = colors;
        this.interactionSource = interactionSource;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    // Kind 1: SliderKt.a, params: SliderState, Modifier, Boolean, Boolean,
    //                           SliderColors, MutableInteractionSource, TernaryLambda, TernaryLambda
    public ComposeDispatchLambda(SliderState state, Modifier modifier,
                                  boolean enabled, boolean checked,
                                  SliderColors colors, MutableInteractionSource interactionSource,
                                  TernaryLambda trackSlot, TernaryLambda thumbSlot,
                                  int changedFlags, int changedFlags2) {
        this.kind = 1;
        this.first = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.checked = checked;
        this.second = colors;
        this.interactionSource = interactionSource;
        this.third = trackSlot;
        this.fourth = thumbSlot;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    // Kind 2: TooltipKt.l, params: PopupPositionProvider, TernaryLambda,
    //                           TooltipState, Modifier, NullaryLambda, Boolean,
    //                           Boolean, BinaryLambda
    public ComposeDispatchLambda(PopupPositionProvider positionProvider,
                                  TernaryLambda dismissSlot, TooltipState tooltipState,
                                  Modifier modifier, NullaryLambda content,
                                  boolean enabled, boolean checked, BinaryLambda tooltipComposable,
                                  int changedFlags, int changedFlags2) {
        this.kind = 2;
        this.first = positionProvider;
        this.second = dismissSlot;
        this.third = tooltipState;
        this.modifier = modifier;
        this.fourth = content;
        this.enabled = enabled;
        this.checked = checked;
        this.interactionSource = tooltipComposable;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The constructors only set kind to 0, 1 or 2, so kind 2 is handled by default.
        switch (this.kind) {
            case 0: {
                Composer composerObj = (Composer) composer;
                int changed = (Integer) flags;
                // changed2 is just the stored second mask; it and changedFlags go before the
                // Composer, and the runtime mask goes after it.
                int changed2 = changedFlags2;
                // The casts must match the kind 0 constructor: second and third are both Strokes,
                // kept in the order the constructor received them.
                return CheckboxKt.g(
                        enabled, (UnaryLambda) first, (Stroke) second, (Stroke) third,
                        modifier, checked, (CheckboxColors) fourth,
                        (MutableInteractionSource) interactionSource,
                        changedFlags, changed2, composerObj, changed
                );
            }
            case 1: {
                Composer composerObj = (Composer) composer;
                int changed = (Integer) flags;
                int changed2 = changedFlags2;
                // The slot order follows the kind 1 constructor: first is the state, second the
                // colors, and third and fourth the two TernaryLambda slots.
                return SliderKt.a(
                        (SliderState) first, modifier, enabled, checked,
                        (SliderColors) second, (MutableInteractionSource) interactionSource,
                        (TernaryLambda) third, (TernaryLambda) fourth,
                        changedFlags, changed2, composerObj, changed
                );
            }
            default: {
                Composer composerObj = (Composer) composer;
                int changed = (Integer) flags;
                int changed2 = changedFlags2;
                // For the tooltip, interactionSource is cast to BinaryLambda and fourth to
                // NullaryLambda; enabled and checked are the two booleans the kind 2 constructor
                // received.
                return TooltipKt.l(
                        (PopupPositionProvider) first, (TernaryLambda) second,
                        (TooltipState) third, modifier, (NullaryLambda) fourth,
                        enabled, checked, (BinaryLambda) interactionSource,
                        changedFlags, changed2, composerObj, changed
                );
            }
        }
    }
}
