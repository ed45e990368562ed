/*
 * Packs the arguments of one of two composable calls into a single (Composer, change mask)
 * callback, so the call can be replayed later with exactly the stored values. A constructor fixes
 * kind and fills the shared fields. invoke switches on kind, casts each Object field back to the
 * type its target expects, and forwards the fields with the composer and mask it is handed. Kind 0
 * feeds TimePickerKt.C, and every other kind feeds DiscoverCardsKt.invokeSupplierCard.
 */
package androidx.compose.material3;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;

import com.beldalia.tooclechat.model.DiscoverSupplier;
import com.beldalia.tooclechat.ui.discover.DiscoverCardsKt;

import java.util.Map;

import functions.BinaryLambda;
import functions.NullaryLambda;
import functions.UnaryLambda;

public final class ComposableContentLambda implements BinaryLambda {
    public final int kind;
    public final Modifier modifier;
    /**
     * Holds the TextFieldValue for kind 0 and the DiscoverSupplier for kind 1, and invoke casts it
     * back by kind.
     */
    public final Object stateOrSupplier;
    public final UnaryLambda block;
    /**
     * Holds the TimePickerState for kind 0 and the availability Map for kind 1.
     */
    public final Object stateOrMap;
    public final int flags;
    /**
     * options, actions and colors carry KeyboardOptions, KeyboardActions and TimePickerColors for
     * kind 0, and the three NullaryLambda click callbacks for kind 1.
     */
    public final Object options;
    public final Object actions;
    public final Object colors;
    /**
     * changedFlags and defaultFlags are stored unchanged and passed to the target on every invoke,
     * separately from the mask invoke receives.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Kind 0 constructor. Fields are filled by position, not by parameter name: the
     * TimePickerState named valuePadding goes into stateOrMap, and the int named enabled goes into
     * flags.
     */
    public ComposableContentLambda(
            Modifier modifier,
            TextFieldValue valueState,
            UnaryLambda onValueChange,
            TimePickerState valuePadding,
            int enabled,
            KeyboardOptions readOnly,
            KeyboardActions textStyle,
            TimePickerColors keyboardOptions,
            int changedFlags,
            int defaultFlags) {
        super();
        this.kind = 0;
        this.modifier = modifier;
        this.stateOrSupplier = valueState;
        this.block = onValueChange;
        this.stateOrMap = valuePadding;
        this.flags = enabled;
        this.options = readOnly;
        this.actions = textStyle;
        this.colors = keyboardOptions;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 1 constructor. modifier shares the field kind 0 uses and is forwarded after the three
     * callbacks.
     */
    public ComposableContentLambda(
            DiscoverSupplier discoverSupplier, Map availabilityStatus, int renderKey, UnaryLambda onSupplierClick,
            NullaryLambda onPreviewClick, NullaryLambda onChatClick, NullaryLambda onCopySupplierClick,
            Modifier modifier, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.stateOrSupplier = discoverSupplier;
        this.stateOrMap = availabilityStatus;
        this.flags = renderKey;
        this.block = onSupplierClick;
        this.options = onPreviewClick;
        this.actions = onChatClick;
        this.colors = onCopySupplierClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) first;
                // Casting the Object to int unboxes an Integer, so a null argument throws
                // NullPointerException and any other type throws ClassCastException.
                int changed = (int) second;
                int changedFlags = this.changedFlags;
                int changedFlags2 = this.defaultFlags;

                return TimePickerKt.C(
                        this.modifier,
                        (TextFieldValue) this.stateOrSupplier,
                        this.block,
                        (TimePickerState) this.stateOrMap,
                        this.flags,
                        (KeyboardOptions) this.options,
                        (KeyboardActions) this.actions,
                        (TimePickerColors) this.colors,
                        changedFlags,
                        changedFlags2,
                        composer,
                        changed);
            // Every kind other than 0 lands here, so the fields must hold the supplier-card types
            // or the casts below throw ClassCastException.
            default:
                Composer composer2 = (Composer) first;
                int changed2 = (int) second;
                DiscoverSupplier discoverSupplier = (DiscoverSupplier) this.stateOrSupplier;
                Map availabilityStatus = (Map) this.stateOrMap;
                int renderKey = this.flags;
                UnaryLambda onSupplierClick = this.block;
                NullaryLambda onPreviewClick = (NullaryLambda) this.options;
                NullaryLambda onChatClick = (NullaryLambda) this.actions;
                NullaryLambda onCopySupplierClick = (NullaryLambda) this.colors;
                int changedFlags3 = this.changedFlags;
                int changedFlags4 = this.defaultFlags;

                return DiscoverCardsKt.invokeSupplierCard(
                        discoverSupplier,
                        availabilityStatus,
                        renderKey,
                        onSupplierClick,
                        onPreviewClick,
                        onChatClick,
                        onCopySupplierClick,
                        this.modifier,
                        changedFlags3,
                        changedFlags4,
                        composer2,
                        changed2);
        }
    }
}
