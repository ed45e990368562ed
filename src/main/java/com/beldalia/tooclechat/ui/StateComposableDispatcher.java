/*
 * Carries two MutableState values so one class can serve three two-argument composables. Kind 0
 * dismisses the Mine delete dialog. Kind 1 renders the register screen's password trailing icon,
 * and any other value the confirm-password trailing icon. Compose supplies the Composer and change
 * flags, which follow the two states in every helper call.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

/**
 * Composable callback that forwards its two captured states, the composer and the changed flags
 * to the helper selected by {@code kind}.
 */
public final class StateComposableDispatcher implements functions.BinaryLambda {

    /**
     * Selects which extracted helper function this dispatcher delegates to.
     */
    public final int kind;

    /**
     * First captured value passed to the dispatched helper.
     */
    public final MutableState firstState;

    /**
     * Second captured value passed to the dispatched helper.
     */
    public final MutableState secondState;

    /**
     * Every helper receives the states in the order they are given here, so swapping the two
     * arguments swaps their roles.
     */
    public StateComposableDispatcher(MutableState firstState,
                                     MutableState secondState,
                                     int kind) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int kind = this.kind;
        Composer composer = (Composer) arg0;
        // Cast before the switch, so a wrong Composer or flags type fails whatever the kind.
        Integer changed = (Integer) arg1;

        switch (kind) {
            case 0:
                return MineViewKt.dismissDeleteDialog(firstState, secondState, composer, changed);
            case 1:
                return RegisterViewKt.passwordTrailingIcon(firstState, secondState, composer, changed);
            case 2:
            default:
                return RegisterViewKt.confirmPasswordTrailingIcon(firstState, secondState, composer, changed);
        }
    }
}
