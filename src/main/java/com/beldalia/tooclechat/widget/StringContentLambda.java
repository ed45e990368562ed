/*
 * Captures a single string and forwards it, with a Composer and an int, to one of seven text
 * functions in AppUpdateDialogKt, OutlinedFormFieldKt and SelectorKt. The same class serves dialog
 * text, form field labels and placeholders, and selector items. Only caseIndex tells these uses
 * apart.
 */
package com.beldalia.tooclechat.widget;

import androidx.compose.runtime.Composer;

/** 按 caseIndex 把文本转发给对应组合函数的委托实现。 */
public final class StringContentLambda implements x6.e_2 {
    public final String text;
    public final int caseIndex;

    public StringContentLambda(String text, int caseIndex) {
        this.text = text;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object c, Object i) {
        // Cases 0 and 1 are dialog text. Cases 2 to 5 are label and placeholder pairs, first for
        // the plain field and then for the password field. Every other index, for example 6 or -1,
        // goes to renderItemText.
        switch (caseIndex) {
            case 0:
                return AppUpdateDialogKt.appUpdateDialogLambda3(
                        text, (Composer) c, (int) (Integer) i);
            case 1:
                return AppUpdateDialogKt.appLatestVersionDialogLambda2(
                        text, (Composer) c, (int) (Integer) i);
            case 2:
                return OutlinedFormFieldKt.formFieldLabel(
                        text, (Composer) c, (int) (Integer) i);
            case 3:
                return OutlinedFormFieldKt.formFieldPlaceholder(
                        text, (Composer) c, (int) (Integer) i);
            case 4:
                return OutlinedFormFieldKt.passwordLabel(
                        text, (Composer) c, (int) (Integer) i);
            case 5:
                return OutlinedFormFieldKt.passwordPlaceholder(
                        text, (Composer) c, (int) (Integer) i);
            default:
                return SelectorKt.renderItemText(
                        text, (Composer) c, (int) (Integer) i);
        }
    }
}
