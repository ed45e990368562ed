/*
 * Wraps one of four button-style composables as a Function2 that can be called later with a
 * Composer and an int, replaying the captured title, modifier, selected flag and click callback.
 * The variant field is fixed at construction and routes every call to the cards button, the
 * product-detail button, the shared text button or the form field button. The three constructors
 * differ only in parameter order and in how variant is set: the general one takes it as an
 * argument, and the other two hard-wire 2 or 3.
 */
package com.beldalia.tooclechat.ui.discover;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.beldalia.tooclechat.widget.ButtonViewKt;
import com.beldalia.tooclechat.widget.FormFieldKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DiscoverSectionContent implements Function2 {

    // Picks the composable to re-invoke: 0 cards, 1 product detail, 2 button, otherwise form field.
    public final int variant;
    /**
     * Captured at construction and passed unchanged to the target as its first int argument, next
     * to the int supplied with each call.
     */
    public final int changed;
    public final int defaultMask;
    public final Function0 onAction;
    public final String title;
    public final Modifier modifier;
    public final boolean selected;

    /**
     * General constructor; any variant other than 0, 1 or 2 falls through to the form field
     * button.
     */
    public DiscoverSectionContent(String title, boolean selected, Modifier modifier, Function0 onAction, int changed, int defaultMask, int variant) {
        this.variant = variant;
        this.title = title;
        this.selected = selected;
        this.modifier = modifier;
        this.onAction = onAction;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        // The second argument must be an Integer, or the cast throws ClassCastException before any
        // composable runs.
        int intValue = ((Integer) changed).intValue();
        switch (variant) {
            case 0:
                return DiscoverCardsKt.invokeCardActionButton(title, modifier, selected, onAction, this.changed, defaultMask, composer2, intValue);
            case 1:
                return DiscoverProductDetailKt.bottomActionButton(title, modifier, selected, onAction, this.changed, defaultMask, composer2, intValue);
            case 2:
                return ButtonViewKt.updateToocleChatTextButton(title, modifier, selected, onAction, this.changed, defaultMask, composer2, intValue);
            default:
                return FormFieldKt.formFieldButton(title, modifier, selected, onAction, this.changed, defaultMask, composer2, intValue);
        }
    }

    /**
     * Overload chosen when Modifier comes before the boolean; variant is fixed at 2, so every call
     * reaches updateToocleChatTextButton.
     */
    public DiscoverSectionContent(String title, Modifier modifier, boolean selected, Function0 onAction, int changed, int defaultMask) {
        this.variant = 2;
        this.title = title;
        this.modifier = modifier;
        this.selected = selected;
        this.onAction = onAction;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Variant is fixed at 3, which matches no case and so always takes the default branch to
     * formFieldButton.
     */
    public DiscoverSectionContent(String title, boolean selected, Function0 onAction, Modifier modifier, int changed, int defaultMask) {
        this.variant = 3;
        this.title = title;
        this.selected = selected;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }
}
