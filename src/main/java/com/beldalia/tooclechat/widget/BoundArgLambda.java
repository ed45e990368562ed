/*
 * Holds one untyped target whose expected type depends on caseIndex. On a one-argument invoke it
 * casts both the target and the argument to that case's types before calling through.
 */
package com.beldalia.tooclechat.widget;

/** 将绑定目标与一个参数的调用按 caseIndex 转发的委托实现。 */
public final class BoundArgLambda implements x6.c_2 {
    public final Object boundTarget;
    public final int caseIndex;

    public BoundArgLambda(Object boundTarget, int caseIndex) {
        this.boundTarget = boundTarget;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object arg) {
        // Index 0 needs a FocusRequester target and an Offset argument. Any other index needs a
        // NavHostController and a NavOptionsBuilder, or the casts throw ClassCastException.
        switch (caseIndex) {
            case 0:
                return FormFieldKt$FormFieldRow$1$1$1.requestFocusOnTap(
                        (androidx.compose.ui.focus.FocusRequester) boundTarget,
                        (androidx.compose.ui.geometry.Offset) arg);
            default:
                return BottomNavBarKt.configureNavOptions(
                        (androidx.navigation.NavHostController) boundTarget,
                        (androidx.navigation.NavOptionsBuilder) arg);
        }
    }
}
