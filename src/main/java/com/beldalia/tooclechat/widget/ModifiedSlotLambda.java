/*
 * Captures a modifier, a content callback and two ints. A two-argument invoke forwards them, with
 * the Composer and int, to either a DesignSystemKt bottom action bar or a FormFieldKt form group.
 */
package com.beldalia.tooclechat.widget;

/** 为带修饰符与插槽内容的 Composable 提供转调实现。 */
public final class ModifiedSlotLambda implements x6.e_2 {
    public final androidx.compose.ui.Modifier modifier;
    public final x6.f_2 content;
    public final int firstArg;
    public final int secondArg;
    public final int caseIndex;

    public ModifiedSlotLambda(
            androidx.compose.ui.Modifier modifier,
            x6.f_2 content,
            int firstArg,
            int secondArg,
            int caseIndex
    ) {
        this.modifier = modifier;
        this.content = content;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object c, Object i) {
        // Index 0 calls bottomActionBarWithArgs, and every other index calls formGroupAdapter.
        // Both get the captured values in constructor order, followed by the cast Composer and the
        // unboxed int.
        switch (caseIndex) {
            case 0:
                return DesignSystemKt.bottomActionBarWithArgs(
                        modifier, content, firstArg, secondArg,
                        (androidx.compose.runtime.Composer) c, (int) (Integer) i);
            default:
                return FormFieldKt.formGroupAdapter(
                        modifier, content, firstArg, secondArg,
                        (androidx.compose.runtime.Composer) c, (int) (Integer) i);
        }
    }
}
