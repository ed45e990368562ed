/*
 * Captures the Mine view model, a coroutine scope, a state and the navigation controller so one
 * class can supply the two no-argument logout actions of the Mine screen. Kind 0 handles the
 * token-error logout and any other value the confirmed logout. All four values reach the helper in
 * constructor order, and the helper's result is returned.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import com.beldalia.tooclechat.viewmodel.MineViewModel;

import kotlinx.coroutines.CoroutineScope;

/**
 * Zero-argument callback that forwards its four captured values to the Mine screen helper selected
 * by {@code kind}.
 */
public final class MineNavActionDispatcher implements functions.NullaryLambda {

    /**
     * Selects which extracted helper function this dispatcher delegates to.
     */
    public final int kind;

    /**
     * First captured value passed to the dispatched helper.
     */
    public final MineViewModel viewModel;

    /**
     * Second captured value passed to the dispatched helper.
     */
    public final CoroutineScope scope;

    /**
     * Third captured value passed to the dispatched helper.
     */
    public final MutableState state;

    /**
     * Fourth captured value passed to the dispatched helper.
     */
    public final NavHostController navController;

    /**
     * All four references are stored as given, so the helper works with the same view model,
     * scope, state and controller the caller holds.
     */
    public MineNavActionDispatcher(MineViewModel viewModel, CoroutineScope scope, MutableState state, NavHostController navController, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.scope = scope;
        this.state = state;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return MineViewKt.onTokenErrorLogout(viewModel, scope, state, navController);
            case 1:
            // Kind 1 and every value other than 0 run the confirmed-logout helper.
            default:
                return MineViewKt.onLogoutConfirm(viewModel, scope, state, navController);
        }
    }
}
