/*
 * Forwards a composable call to one of two functions that take two no-argument callbacks, a
 * boolean and two integer flag words. The constructor chosen fixes the id and therefore the
 * target.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;

public final class ComposableBoolRouter
implements x6.e_2 {
    public final x6.a_2 $firstAction;
    public final x6.a_2 $secondAction;
    public final int $flags;
    public final int $defaults;
    public final boolean $flag;
    public final int $id;

    /**
     * The boolean-first overload sets id 0, routing invoke to actionBarRefresh.
     */
    public ComposableBoolRouter(boolean flag, x6.a_2 firstAction, x6.a_2 secondAction, int flags, int defaults) {
        this.$id = 0;
        this.$flag = flag;
        this.$firstAction = firstAction;
        this.$secondAction = secondAction;
        this.$flags = flags;
        this.$defaults = defaults;
    }

    /**
     * The boolean-last overload sets id 1, so any router built through it calls
     * permissionScreenRecompose.
     */
    public ComposableBoolRouter(x6.a_2 firstAction, x6.a_2 secondAction, boolean flag, int flags, int defaults) {
        this.$id = 1;
        this.$firstAction = firstAction;
        this.$secondAction = secondAction;
        this.$flag = flag;
        this.$flags = flags;
        this.$defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return switch (this.$id) {
            // Both branches pass the same fields in the same order: callbacks first, then the
            // boolean, flags and defaults. Only the target differs.
            case 0 -> {
                int flags = this.$flags;
                int defaults = this.$defaults;
                boolean flag = this.$flag;
                yield AiShopLangConfigScreenKt.actionBarRefresh(this.$firstAction, this.$secondAction, flag, flags, defaults, (Composer) composer, (Integer) changed);
            }
            default -> {
                x6.a_2 firstAction = this.$firstAction;
                x6.a_2 secondAction = this.$secondAction;
                int flags = this.$flags;
                int defaults = this.$defaults;
                yield CameraScreenKt.permissionScreenRecompose(firstAction, secondAction, this.$flag, flags, defaults, (Composer) composer, (Integer) changed);
            }
        };
    }
}
