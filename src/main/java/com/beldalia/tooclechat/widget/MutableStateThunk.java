/*
 * Wraps one MutableState so that a no-argument invoke runs one selector or top menu action on it.
 * The same state object is passed to every case.
 */
package com.beldalia.tooclechat.widget;

import androidx.compose.runtime.MutableState;

/** 按 caseIndex 调用可变状态相关动作的委托实现。 */
public final class MutableStateThunk implements x6.a_2 {
    public final MutableState state;
    public final int caseIndex;

    public MutableStateThunk(MutableState state, int caseIndex) {
        this.state = state;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {
        // 0 toggles and 1 dismisses the selector dropdown. 2 dismisses the top menu popup and 3
        // opens the top menu. Any other index collapses the top menu.
        switch (caseIndex) {
            case 0:
                return SelectorKt.toggleDropdown(state);
            case 1:
                return SelectorKt.dismissDropdown(state);
            case 2:
                return TopMenuKt.dismissTopMenuPopup(state);
            case 3:
                return TopMenuKt.openTopMenu(state);
            default:
                return TopMenuKt.collapseTopMenu(state);
        }
    }
}
