/*
 * Bundles a title, two NullaryLambda actions and an int so the same class can supply the
 * composable content of both the Discover title bar and the app update dialog. Compose calls
 * invoke with the Composer and the change flags. These are appended after the four captured values
 * when the chosen helper is called.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;

import com.beldalia.tooclechat.widget.AppUpdateDialogKt;

/**
 * Composable callback that forwards its four captured values, the composer and the changed flags
 * to the helper selected by {@code kind}.
 */
public final class ThemedComposableDispatcher implements functions.BinaryLambda {

    /**
     * Selects which extracted helper this dispatcher forwards the four captured values to.
     */
    public final int kind;

    /**
     * First captured value forwarded to the dispatched helper.
     */
    public final String title;

    /**
     * Second captured value forwarded to the dispatched helper.
     */
    public final functions.NullaryLambda firstAction;

    /**
     * Third captured value forwarded to the dispatched helper.
     */
    public final functions.NullaryLambda secondAction;

    /**
     * Fourth captured value forwarded to the dispatched helper.
     */
    public final int flags;

    /**
     * The kind parameter comes last and does not affect what is stored. All four captured values
     * are kept for both kinds.
     */
    public ThemedComposableDispatcher(String title, functions.NullaryLambda firstAction, functions.NullaryLambda secondAction, int flags, int kind) {
        this.kind = kind;
        this.title = title;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Both branches cast arg0 to Composer and arg1 to Integer, so a wrong call signature fails
        // for either kind.
        switch (kind) {
            case 0:
                return DiscoverScreenKt.updateDiscoverTitleBar(title, firstAction, secondAction, flags, (Composer) arg0, (Integer) arg1);
            case 1:
            // Kind 1 and any value other than 0 go to the update dialog helper.
            default:
                return AppUpdateDialogKt.appUpdateDialogLambda4(title, firstAction, secondAction, flags, (Composer) arg0, (Integer) arg1);
        }
    }
}
