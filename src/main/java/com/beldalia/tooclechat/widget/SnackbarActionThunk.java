/*
 * Wraps one SnackbarData and a case number so that a no-argument invoke runs one of two SnackBarKt
 * actions on that data.
 */
package com.beldalia.tooclechat.widget;

import androidx.compose.material3.SnackbarData;

/** 按 caseIndex 调用 SnackBarKt 中对应无参动作的委托实现。 */
public final class SnackbarActionThunk implements x6.a_2 {
    public final SnackbarData snackbarData;
    public final int caseIndex;

    public SnackbarActionThunk(SnackbarData snackbarData, int caseIndex) {
        this.snackbarData = snackbarData;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {
        // Only 0 selects performAppAction. Every other value, including negatives, goes to
        // performSnackbarAction, so 1 and 7 behave the same.
        switch (caseIndex) {
            case 0:
                return SnackBarKt.performAppAction(snackbarData);
            default:
                return SnackBarKt.performSnackbarAction(snackbarData);
        }
    }
}
