/*
 * Captures the arguments of a segmented button call made from a row scope and runs them again when
 * invoked with a Composer and an int. Selector 0 sends them to SegmentedButtonKt.c, with the scope
 * cast to MultiChoiceSegmentedButtonRowScope and field p cast to UnaryLambda. Any other selector
 * sends them to SegmentedButtonKt.h, with SingleChoiceSegmentedButtonRowScope and NullaryLambda.
 * Fields o and p are declared with wider types so that one class can hold either form of the call.
 */
package androidx.compose.material3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import base.ListStateHolder;

import lambdas.BinaryLambda;
import lambdas.UnaryLambda;

public final class W3_2 implements BinaryLambda {
    public final int a;
    /**
     * This must be the row scope matching the selector: multi-choice for 0 and single-choice
     * otherwise. A mismatch throws ClassCastException when invoke runs.
     */
    public final RowScope o;
    public final boolean b;
    /**
     * Declared as ListStateHolder so that either callback can be stored. The cast in invoke throws
     * ClassCastException unless the stored object is also the lambda type the selector needs:
     * UnaryLambda for 0, NullaryLambda otherwise.
     */
    public final ListStateHolder p;
    public final Shape c;
    public final Modifier d;
    public final boolean e;
    public final SegmentedButtonColors f;
    public final BorderStroke g;
    public final PaddingValues h;
    public final MutableInteractionSource i;
    public final BinaryLambda j;
    public final BinaryLambda k;
    public final int l;
    public final int m;
    public final int n;

    public W3_2(RowScope scope, boolean enabled, ListStateHolder content, Shape shape, Modifier modifier, boolean checked, SegmentedButtonColors colors, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, BinaryLambda icon, BinaryLambda label, int changed, int changed1, int changed2, int selector) {
        this.a = selector;
        this.o = scope;
        this.b = enabled;
        this.p = content;
        this.c = shape;
        this.d = modifier;
        this.e = checked;
        this.f = colors;
        this.g = border;
        this.h = contentPadding;
        this.i = interactionSource;
        this.j = icon;
        this.k = label;
        this.l = changed;
        this.m = changed1;
        this.n = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int selector = this.a;
        Composer composer = (Composer) composerArg;
        // The three stored ints are passed ahead of the Composer and stay separate from this
        // received int.
        int intValue = (Integer) changedArg;
        switch (selector) {
            case 0:
                return SegmentedButtonKt.c((MultiChoiceSegmentedButtonRowScope) this.o, this.b, (UnaryLambda) this.p, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, this.n, composer, intValue);
            default:
                return SegmentedButtonKt.h((SingleChoiceSegmentedButtonRowScope) this.o, this.b, (lambdas.NullaryLambda) this.p, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, this.n, composer, intValue);
        }
    }
}
