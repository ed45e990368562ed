/*
 * Captures two strings. When invoked with a content callback, a Composer and an int, it forwards
 * everything to a search input builder or a form field row text field.
 */
package com.beldalia.tooclechat.widget;

import androidx.compose.runtime.Composer;

/** 为带两个字符串与插槽内容的 Composable 提供转调实现。 */
public final class TwoStringSlotLambda implements x6.f_2 {
    public final String first;
    public final String second;
    public final int caseIndex;

    public TwoStringSlotLambda(String first, String second, int caseIndex) {
        this.first = first;
        this.second = second;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object a, Object b, Object i) {
        // The first invoke argument is cast to x6.e_2, so any other type throws. Index 0 picks
        // invokeSearchInputContent, and all others pick formFieldRowTextFieldAdapter.
        switch (caseIndex) {
            case 0:
                return DesignSystemKt.invokeSearchInputContent(
                        first, second, (x6.e_2) a,
                        (Composer) b, (int) (Integer) i);
            default:
                return FormFieldKt.formFieldRowTextFieldAdapter(
                        first, second, (x6.e_2) a,
                        (Composer) b, (int) (Integer) i);
        }
    }
}
