/*
 * Holds one content callback and a case number. On a two-argument invoke it hands that callback, a
 * Composer and an int to one of several dialog builders in AppUpdateDialogKt or
 * ChatGlobalDialogKt.
 */
package com.beldalia.tooclechat.widget;

import androidx.compose.runtime.Composer;

/** 将 Composable 对话框内容按 content 参数转发给内容装配函数的委托实现。 */
public final class DialogContentLambda implements x6.e_2 {
    public final x6.a_2 content;
    public final int caseIndex;

    public DialogContentLambda(int caseIndex, x6.a_2 content) {
        this.caseIndex = caseIndex;
        this.content = content;
    }

    @Override
    public Object invoke(Object c, Object i) {
        // Indices 0 to 3 pick the AppUpdateDialogKt builders in the order listed. 4 and every
        // value outside 0 to 3 reach invokeTokenErrorButton. A null i fails on unboxing before any
        // builder is called.
        switch (caseIndex) {
            case 0:
                return AppUpdateDialogKt.appUpdateDialogLambda1(
                        content, (Composer) c, (int) (Integer) i);
            case 1:
                return AppUpdateDialogKt.appUpdateDialogLambda2(
                        content, (Composer) c, (int) (Integer) i);
            case 2:
                return AppUpdateDialogKt.appCheckFailedDialogLambda1(
                        content, (Composer) c, (int) (Integer) i);
            case 3:
                return AppUpdateDialogKt.appLatestVersionDialogLambda1(
                        content, (Composer) c, (int) (Integer) i);
            default:
                return ChatGlobalDialogKt.invokeTokenErrorButton(
                        content, (Composer) c, (int) (Integer) i);
        }
    }
}
