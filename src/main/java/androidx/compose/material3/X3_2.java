/*
 * One class serves three calls, chosen by the selector in a: single-choice segmented buttons,
 * multi-choice segmented buttons and an outlined form field. The first constructor takes the
 * selector from its caller, while the second always sets 2, so its instances reach the default
 * branch. Most fields are typed Object because each slot carries a different kind of value for
 * each call, and invoke casts them back. For example, the first constructor given selector 2 puts
 * a RowScope in n, and the default branch's cast to String then throws ClassCastException.
 */
package androidx.compose.material3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;

import com.beldalia.tooclechat.widget.OutlinedFormFieldKt;

import base.ListStateHolder;

import lambdas.BinaryLambda;
import lambdas.UnaryLambda;

public final class X3_2 implements BinaryLambda {
    public final int a;
    /**
     * Holds the row scope for the segmented buttons, or the text for the form field.
     */
    public final Object n;
    public final boolean b;
    public final ListStateHolder o;
    public final Object c;
    public final Modifier d;
    public final boolean e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final BinaryLambda i;
    public final Object j;
    public final int k;
    public final int l;
    public final int m;

    /**
     * The selector is stored as given, so only 0 or 1 makes the casts in invoke match what this
     * constructor stores.
     */
    public X3_2(RowScope target, boolean enabled, ListStateHolder content, Shape shape, Modifier modifier, boolean selected, SegmentedButtonColors colors, BorderStroke border, MutableInteractionSource interactionSource, BinaryLambda icon, BinaryLambda label, int changed, int changed1, int changed2, int selector) {
        this.a = selector;
        this.n = target;
        this.b = enabled;
        this.o = content;
        this.c = shape;
        this.d = modifier;
        this.e = selected;
        this.f = colors;
        this.g = border;
        this.h = interactionSource;
        this.i = icon;
        this.j = label;
        this.k = changed;
        this.l = changed1;
        this.m = changed2;
    }

    /**
     * The slots are reused with new meanings: the label goes to c, the placeholder to f, keyboard
     * options and actions to g and h, and the focus requester to j.
     */
    public X3_2(String text, UnaryLambda onTextChange, boolean enabled, String label, String placeholder, Modifier modifier, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, FocusRequester focusRequester, boolean singleLine, BinaryLambda trailingIcon, int changed, int changed1, int changed2) {
        this.a = 2;
        this.n = text;
        this.o = onTextChange;
        this.b = enabled;
        this.c = label;
        this.f = placeholder;
        this.d = modifier;
        this.g = keyboardOptions;
        this.h = keyboardActions;
        this.j = focusRequester;
        this.e = singleLine;
        this.i = trailingIcon;
        this.k = changed;
        this.l = changed1;
        this.m = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (a) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // Selector 0 needs a NullaryLambda in o, while selector 1 below needs a
                // UnaryLambda in the same field.
                return SegmentedButtonKt.f((SingleChoiceSegmentedButtonRowScope) n, b, (lambdas.NullaryLambda) o, (Shape) c, d, e, (SegmentedButtonColors) f, (BorderStroke) g, (MutableInteractionSource) h, i, (BinaryLambda) j, k, l, m, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return SegmentedButtonKt.a((MultiChoiceSegmentedButtonRowScope) n, b, (UnaryLambda) o, (Shape) c, d, e, (SegmentedButtonColors) f, (BorderStroke) g, (MutableInteractionSource) h, i, (BinaryLambda) j, k, l, m, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // The argument order here follows the second constructor's parameters. So
                // singleLine, stored in e, is passed after the focus requester from j, and the
                // trailing icon from i follows it.
                return OutlinedFormFieldKt.recomposeOutlinedFormField((String) n, (UnaryLambda) o, b, (String) c, (String) f, d, (KeyboardOptions) g, (KeyboardActions) h, (FocusRequester) j, e, i, k, l, m, composer, intValue);
            }
        }
    }
}
