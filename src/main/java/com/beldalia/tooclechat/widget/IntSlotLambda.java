/*
 * Captures a single int and forwards it, with a Composer and an int, to either a selector preview
 * or a main top bar preview update.
 */
package com.beldalia.tooclechat.widget;

/** 为带一个整型参数的 Composable 提供转调实现。 */
public final class IntSlotLambda implements x6.e_2 {
    public final int value;
    public final int caseIndex;

    public IntSlotLambda(int value, int caseIndex) {
        this.value = value;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object c, Object i) {
        // Only 0 calls updateSelectorPreview. Any other index calls updateMainTopBarPreview with
        // the same value.
        switch (caseIndex) {
            case 0:
                return SelectorKt.updateSelectorPreview(
                        value, (androidx.compose.runtime.Composer) c, (int) (Integer) i);
            default:
                return TopBarKt.updateMainTopBarPreview(
                        value, (androidx.compose.runtime.Composer) c, (int) (Integer) i);
        }
    }
}
