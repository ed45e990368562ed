/*
 * Captures SnackbarData. A two-argument invoke renders either its action button or its message
 * through SnackBarKt, using the given Composer and int.
 */
package com.beldalia.tooclechat.widget;

import androidx.compose.material3.SnackbarData;

/** 为带 SnackbarData 的 Composable 提供转调实现。 */
public final class SnackbarContentLambda implements x6.e_2 {
    public final SnackbarData snackbarData;
    public final int caseIndex;

    public SnackbarContentLambda(SnackbarData snackbarData, int caseIndex) {
        this.snackbarData = snackbarData;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object c, Object i) {
        // Only 0 calls renderActionButton. Any other index calls renderMessage, so index 1 and
        // index 9 produce the same output.
        switch (caseIndex) {
            case 0:
                return SnackBarKt.renderActionButton(
                        snackbarData,
                        (androidx.compose.runtime.Composer) c, (int) (Integer) i);
            default:
                return SnackBarKt.renderMessage(
                        snackbarData,
                        (androidx.compose.runtime.Composer) c, (int) (Integer) i);
        }
    }
}
