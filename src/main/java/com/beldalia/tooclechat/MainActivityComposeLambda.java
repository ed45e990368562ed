/*
 * Carries one set of navigation and sheet state from MainActivity into a two-argument composable
 * callback. The constructor used sets kind, and invoke uses kind to pick which MainActivity
 * content function runs.
 */
package com.beldalia.tooclechat;

import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;

import function.BinaryLambda;

public final class MainActivityComposeLambda implements BinaryLambda {
    /**
     * A value of 0 selects scaffoldContent and any other value selects surfaceContent. The two
     * constructors take the same values in different parameter orders, and that choice is the only
     * way kind gets set.
     */
    public final int kind;
    public final NavDestination destination;
    public final NavHostController navController;
    public final State state;
    public final BottomSheetScaffoldState sheetState;
    public final boolean enabled;
    public final MainActivity activity;

    public MainActivityComposeLambda(NavDestination navDestination, NavHostController navHostController, State state, BottomSheetScaffoldState bottomSheetScaffoldState, boolean z, MainActivity mainActivity) {
        this.kind = 0;
        this.destination = navDestination;
        this.navController = navHostController;
        this.state = state;
        this.sheetState = bottomSheetScaffoldState;
        this.enabled = z;
        this.activity = mainActivity;
    }

    public MainActivityComposeLambda(MainActivity mainActivity, NavDestination navDestination, NavHostController navHostController, State state, BottomSheetScaffoldState bottomSheetScaffoldState, boolean z) {
        this.kind = 1;
        this.activity = mainActivity;
        this.destination = navDestination;
        this.navController = navHostController;
        this.state = state;
        this.sheetState = bottomSheetScaffoldState;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return MainActivity.scaffoldContent(this.destination, this.navController, this.state, this.sheetState, this.enabled, this.activity, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return MainActivity.surfaceContent(this.destination, this.navController, this.state, this.sheetState, this.enabled, this.activity, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
