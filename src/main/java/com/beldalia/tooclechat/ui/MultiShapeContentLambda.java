/*
 * One class serves three composable shapes, and each constructor fixes kind and decides what first
 * and second hold. Kind 0 holds two callbacks for the chat confirm dialog, kind 1 two strings for
 * a business card identity line, and kind 2 a Painter and a Modifier. invoke casts the untyped
 * fields back by kind, so the constructor used must match the branch taken.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import com.beldalia.tooclechat.widget.BusinessCardKt;

import k6.G;

import n1.a_2;

public final class MultiShapeContentLambda implements x6.e_2 {
    public final int kind;
    public final String label;
    public final Object first;
    public final Object second;
    public final long tint;
    public final int flags;
    /**
     * Sets kind 1; first and second hold strings that invoke reads back as String.
     */
    public MultiShapeContentLambda(int flags, String label, String first, String second, long tint) {
        this.kind = 1;
        this.label = label;
        this.first = first;
        this.second = second;
        this.tint = tint;
        this.flags = flags;
    }


    public MultiShapeContentLambda(Painter painter, String label, Modifier modifier, long tint, int flags) {
        this.kind = 2;
        this.first = painter;
        this.label = label;
        this.second = modifier;
        this.tint = tint;
        this.flags = flags;
    }

    public MultiShapeContentLambda(String label, long tint, x6.a_2 first, x6.a_2 second, int flags) {
        this.kind = 0;
        this.label = label;
        this.tint = tint;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object result;
        switch (this.kind) {
            case 0:
                result = ChatDetailScreenKt.confirmDialog(this.label, this.tint, (x6.a_2) this.first, (x6.a_2) this.second, this.flags, (Composer) p1, ((Integer) p2).intValue());
                break;
            case 1:
                result = BusinessCardKt.recomposeCardIdentityLine(this.label, (String) this.first, (String) this.second, this.tint, this.flags, (Composer) p1, ((Integer) p2).intValue());
                break;
            default:
                ((Integer) p2).intValue();
                // Bit 0 is set on the stored flags before they go through updateChangedFlags; for
                // example, stored flags 6 become 7.
                int flags = this.flags | 1;
                a_2.Icon_Bx497Mc((Painter) this.first, this.label, (Modifier) this.second, this.tint, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(flags));
                // This branch returns G.a instead of a callee's result.
                result = G.a;
                break;
        }
        return result;
    }
}
