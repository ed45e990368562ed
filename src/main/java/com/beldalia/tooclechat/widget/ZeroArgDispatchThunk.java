/*
 * Captures one function and passes it to one of thirteen helpers when invoked. This way, scroll
 * memory, navigation, dialog, snackbar and bar action callbacks all share a single class, and only
 * caseIndex decides which helper receives the function.
 */
package com.beldalia.tooclechat.widget;

/** 按 caseIndex 将传入的无参函数转发给对应调用的委托实现。 */
public final class ZeroArgDispatchThunk implements x6.a_2 {
    public final x6.a_2 function;
    public final int caseIndex;

    public ZeroArgDispatchThunk(int caseIndex, x6.a_2 function) {
        this.caseIndex = caseIndex;
        this.function = function;
    }

    @Override
    public Object invoke() {
        // Indices 0 to 11 map one-to-one to the helpers listed. 12, and every value outside 0 to
        // 11 including negatives, ends in TopBarKt.onTopBarSearchClick. Cases 0 and 1 both call
        // readDataCount, but on different ScrollMemoryKt helper classes, so they are not
        // interchangeable.
        switch (caseIndex) {
            case 0:
                return ScrollMemoryKt$restorePosition$grew$1.readDataCount(function);
            case 1:
                return ScrollMemoryKt$restorePosition$loaded$1.readDataCount(function);
            case 2:
                return BottomNavBarKt.invokeOnClick(function);
            case 3:
                return ChatGlobalDialogKt.invokeDismissCallback(function);
            case 4:
                return CustomBottomBarKt.invokeTabClickAction(function);
            case 5:
                return DesignSystemKt.invokeBarActionClick(function);
            case 6:
                return DesignSystemKt.invokeSettingRowAction(function);
            case 7:
                return DesignSystemKt.invokeTitleBarAction(function);
            case 8:
                return DesignSystemKt.invokeBackAction(function);
            case 9:
                return DesignSystemKt.invokeSearchFieldAction(function);
            case 10:
                return SnackBarKt.runOnDismiss(function);
            case 11:
                return TextLineKt.onTextLineClick(function);
            default:
                return TopBarKt.onTopBarSearchClick(function);
        }
    }
}
