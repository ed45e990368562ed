/*
 * Packs the arguments of one of four composable calls (a checkbox, a slider, a received-file pane
 * or a product grid) into one object that the composition runtime can call later with a Composer
 * and an int mask. Each constructor fixes kind and stores its values in the same seven shared
 * fields, so a field's meaning depends on which constructor ran. invoke switches on kind and casts
 * the fields back to the types that constructor took. It then forwards them, with the stored
 * changedFlags and the caller's Composer and mask, to the matching function and returns that
 * function's result.
 */
package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.state.ToggleableState;

import com.beldalia.tooclechat.ui.FileSourceScreenKt;
import com.beldalia.tooclechat.ui.discover.DiscoverMessageBlockKt;
import com.beldalia.tooclechat.viewmodel.ReceivedFile;

import java.util.List;
import java.util.Map;

import functions.NullaryLambda;
import functions.TernaryLambda;
import functions.UnaryLambda;
import functions.BinaryLambda;

public final class CheckboxOrSliderLambda implements BinaryLambda {
    /**
     * The mask captured at construction; it is passed unchanged beside the mask the runtime hands
     * to invoke, so the target receives both.
     */
    public final int changedFlags;
    /**
     * Holds the checked flag for kind 0, enabled for kind 1, showPlaceholder for kind 2 and
     * compact for kind 3.
     */
    public final boolean checked;
    /**
     * Holds CheckboxColors for kind 0, the MutableInteractionSource for kind 1, the dismiss
     * callback for kind 2 and the open-image callback for kind 3; invoke must cast it to the type
     * its constructor stored, or a ClassCastException follows.
     */
    public final Object colors;
    public final Object modifier;
    public final Object secondArg;
    public final Object state;
    public final Object stroke;
    public final int kind;

    // Kind 0: checked toggle (Composer, int)
    public CheckboxOrSliderLambda(boolean checked, ToggleableState checkedState, Modifier modifier,
                                   CheckboxColors colors, Stroke check, Stroke box, int changedFlags) {
        this.kind = 0;
        this.checked = checked;
        this.state = checkedState;
        this.modifier = modifier;
        this.colors = colors;
        this.stroke = check;
        this.secondArg = box;
        this.changedFlags = changedFlags;
    }

    // Kind 1: slider (Composer, int)
    public CheckboxOrSliderLambda(Modifier modifier, SliderState state,
                                   boolean enabled, MutableInteractionSource interactionSource,
                                   TernaryLambda track, TernaryLambda thumb, int changedFlags) {
        this.kind = 1;
        this.modifier = modifier;
        this.state = state;
        this.checked = enabled;
        this.colors = interactionSource;
        this.stroke = track;
        this.secondArg = thumb;
        this.changedFlags = changedFlags;
    }

    // Kind 2: received file list of the file source screen (Composer, int)
    public CheckboxOrSliderLambda(List fileItems, boolean showPlaceholder,
                                   ReceivedFile placeholderFile, UnaryLambda onDismissRequest,
                                   NullaryLambda onImageClick, UnaryLambda onHeaderAction,
                                   int changedFlags) {
        this.kind = 2;
        this.state = fileItems;
        this.checked = showPlaceholder;
        this.modifier = placeholderFile;
        this.colors = onDismissRequest;
        this.stroke = onImageClick;
        this.secondArg = onHeaderAction;
        this.changedFlags = changedFlags;
    }

    // Kind 3: discover message block content (Composer, int)
    public CheckboxOrSliderLambda(List items, Map imagePaths,
                                   boolean compact, UnaryLambda onOpenImage,
                                   UnaryLambda onRetryImage, UnaryLambda onRetryAll,
                                   int changedFlags) {
        this.kind = 3;
        this.state = items;
        this.modifier = imagePaths;
        this.checked = compact;
        this.colors = onOpenImage;
        this.stroke = onRetryImage;
        this.secondArg = onRetryAll;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The constructors only ever set kind to 0..3; kind 3 has no case of its own and is
        // handled by default.
        switch (this.kind) {
            case 0: {
                Composer composerObj = (Composer) composer;
                // Unboxing the second argument requires a non-null Integer, the current change
                // mask supplied by the runtime.
                int changed = (Integer) flags;
                return CheckboxKt.h(checked, (ToggleableState) state, (Modifier) modifier,
                        (CheckboxColors) colors, (Stroke) stroke, (Stroke) secondArg,
                        changedFlags, composerObj, changed);
            }
            case 1: {
                Composer composerObj = (Composer) composer;
                int changed = (Integer) flags;
                return SliderKt.q((Modifier) modifier, (SliderState) state, checked,
                        (MutableInteractionSource) colors,
                        (TernaryLambda) stroke, (TernaryLambda) secondArg,
                        changedFlags, composerObj, changed);
            }
            case 2: {
                Composer composerObj = (Composer) composer;
                int changed = (Integer) flags;
                // For kind 2, state carries the file list and modifier the placeholder
                // ReceivedFile, matching the constructor's assignments.
                return FileSourceScreenKt.receivedFilePane((List) state, checked,
                        (ReceivedFile) modifier, (UnaryLambda) colors,
                        (NullaryLambda) stroke, (UnaryLambda) secondArg,
                        changedFlags, composerObj, changed);
            }
            default: {
                Composer composerObj = (Composer) composer;
                int changed = (Integer) flags;
                // For kind 3, modifier holds the image-path Map, and colors, stroke and secondArg
                // carry the open, retry-one and retry-all handlers in that order.
                return DiscoverMessageBlockKt.productGrid((List) state, (Map) modifier,
                        checked, (UnaryLambda) colors, (UnaryLambda) stroke,
                        (UnaryLambda) secondArg, changedFlags, composerObj, changed);
            }
        }
    }
}
