/*
 * Captures a top-menu item list, a modifier and two ints. A later two-argument invoke passes all
 * four, plus a Composer and an int, to one of two TopMenuKt functions. The fields are final, so
 * every call reuses the same captured values.
 */
package com.beldalia.tooclechat.widget;

/** 按 caseIndex 调用 TopMenuKt 中对应组合函数的委托实现。 */
public final class TopMenuContentLambda implements x6.e_2 {
    public final java.util.List items;
    public final androidx.compose.ui.Modifier modifier;
    public final int firstArg;
    public final int secondArg;
    public final int caseIndex;

    public TopMenuContentLambda(
            java.util.List items,
            androidx.compose.ui.Modifier modifier,
            int firstArg,
            int secondArg,
            int caseIndex
    ) {
        this.items = items;
        this.modifier = modifier;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object c, Object i) {
        // Case 0 calls rebuildTopMenuButton and any other index calls restartTopMenuButton. c must
        // be a Composer and i a non-null Integer, or the cast or unboxing throws before either
        // function runs.
        switch (caseIndex) {
            case 0:
                return TopMenuKt.rebuildTopMenuButton(
                        items, modifier, firstArg, secondArg,
                        (androidx.compose.runtime.Composer) c, (int) (Integer) i);
            default:
                return TopMenuKt.restartTopMenuButton(
                        items, modifier, firstArg, secondArg,
                        (androidx.compose.runtime.Composer) c, (int) (Integer) i);
        }
    }
}
