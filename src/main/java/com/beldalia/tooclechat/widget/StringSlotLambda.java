/*
 * Captures a label, a content callback and an int flags value. On invoke it passes all three, plus
 * the Composer and int arguments, to either a latest-version dialog builder or
 * recomposeListSearchHeader.
 */
package com.beldalia.tooclechat.widget;

import androidx.compose.runtime.Composer;

/** 为带标题与插槽内容的 Composable 提供转调实现。 */
public final class StringSlotLambda implements x6.e_2 {
    public final String label;
    public final x6.a_2 content;
    public final int flags;
    public final int caseIndex;

    public StringSlotLambda(String label, x6.a_2 content, int flags,
                     int caseIndex) {
        this.label = label;
        this.content = content;
        this.flags = flags;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object c, Object i) {
        // Only 0 selects the dialog builder. Any other index goes to recomposeListSearchHeader
        // with the same arguments.
        switch (caseIndex) {
            case 0:
                return AppUpdateDialogKt.appLatestVersionDialogLambda3(
                        label, content, flags, (Composer) c, (int) (Integer) i);
            default:
                return ListSearchHeaderKt.recomposeListSearchHeader(
                        label, content, flags, (Composer) c, (int) (Integer) i);
        }
    }
}
