/*
 * Captures a string for a three-argument invoke. The invoke casts its first argument to RowScope
 * and its second to Composer, then passes them with the text to a button label or a snackbar
 * action text renderer.
 */
package com.beldalia.tooclechat.widget;

import androidx.compose.runtime.Composer;

/** 在 RowScope 中按 caseIndex 转发文本内容的委托实现。 */
public final class RowScopeStringLambda implements x6.f_2 {
    public final String text;
    public final int caseIndex;

    public RowScopeStringLambda(String text, int caseIndex) {
        this.text = text;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object r, Object c, Object i) {
        // Index 0 renders buttonLabel, and all other indices render renderActionText.
        switch (caseIndex) {
            case 0:
                return ButtonViewKt.buttonLabel(
                        text, (androidx.compose.foundation.layout.RowScope) r,
                        (Composer) c, (int) (Integer) i);
            default:
                return SnackBarKt.renderActionText(
                        text, (androidx.compose.foundation.layout.RowScope) r,
                        (Composer) c, (int) (Integer) i);
        }
    }
}
