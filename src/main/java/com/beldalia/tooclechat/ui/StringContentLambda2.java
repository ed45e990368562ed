/*
 * Carries one string into a two-argument invoke, which passes it with the received composer and
 * int to a text function on the chat detail, file source or register screen, selected by kind.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;

public final class StringContentLambda2 implements x6.e_2 {
    public final int kind;
    public final String text;

    public StringContentLambda2(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object confirmMessageText;
        // Only 0 and 1 are matched; every other kind, not just 2, renders
        // RegisterViewKt.placeholderText.
        switch(this.kind) {
            case 0:
                confirmMessageText = ChatDetailScreenKt.confirmMessageText(this.text, (Composer) p1, ((Integer) p2).intValue());
                break;
            case 1:
                confirmMessageText = FileSourceScreenKt.tabLabelText(this.text, (Composer) p1, ((Integer) p2).intValue());
                break;
            default:
                confirmMessageText = RegisterViewKt.placeholderText(this.text, (Composer) p1, ((Integer) p2).intValue());
                break;
        }
        return confirmMessageText;
    }
}
