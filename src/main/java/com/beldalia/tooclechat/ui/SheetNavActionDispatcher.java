/*
 * Holds a bottom sheet state and a navigation controller so one class can supply two no-argument
 * change-password actions. Kind 0 dismisses the snackbar and pops back, and any other value runs
 * the back-navigation helper. Both helpers get the same two values in the same order, and the
 * chosen helper's result is returned.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.navigation.NavHostController;

/**
 * Zero-argument callback that forwards the captured sheet state and navigation controller to the
 * change-password helper selected by {@code kind}.
 */
public final class SheetNavActionDispatcher implements functions.NullaryLambda {

    /**
     * Selects which extracted helper function this dispatcher delegates to.
     */
    public final int kind;

    /**
     * First captured value passed to the dispatched helper.
     */
    public final BottomSheetScaffoldState sheetState;

    /**
     * Second captured value passed to the dispatched helper.
     */
    public final NavHostController navController;

    /**
     * Only the two screen objects and the kind are kept. Unlike NavComposableDispatcher, there is
     * no int value.
     */
    public SheetNavActionDispatcher(BottomSheetScaffoldState sheetState, NavHostController navController, int kind) {
        this.kind = kind;
        this.sheetState = sheetState;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ChangePasswordKt.dismissSnackbarAndPopBack(sheetState, navController);
            case 1:
            // Kind 1 and every value other than 0 end here.
            default:
                return ChangePasswordKt.onBackNavigation(sheetState, navController);
        }
    }
}
