/*
 * Turns a four-argument composable callback into a call to one of the static screen functions in
 * MainActivity. Each instance stores a navigation controller, one extra argument and an index when
 * it is built. invoke then picks the target function by that index and passes on the four call
 * arguments after casting them. Indices 0 through 17 treat the stored argument as a bottom-sheet
 * scaffold state. Every other index treats it as the MainActivity itself, so the index and the
 * argument's real type must agree.
 */
package com.beldalia.tooclechat;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import functions.ComposableFunction2;

/**
 * Dispatches a navigation destination's content to the matching screen in {@link MainActivity},
 * selected by {@link #index}.
 */
public final class NavScreenLambda implements ComposableFunction2 {
    /**
     * Holds either a BottomSheetScaffoldState or a MainActivity. Its type is only tested by the
     * cast in invoke, which throws ClassCastException when it does not match the branch the index
     * selects.
     */
    public final Object arg;
    public final NavHostController navController;
    /**
     * Chooses the branch in invoke: 0 to 17 select the sheet-route screens, and any other value,
     * negative ones included, falls through to the activity-route default.
     */
    public final int index;

    /**
     * Fixes the index at 5, so an instance built this way always forwards to sheetRouteContent5
     * with the given state as its first argument.
     */
    public NavScreenLambda(BottomSheetScaffoldState state, NavHostController navController) {
        this.index = 5;
        this.arg = state;
        this.navController = navController;
    }

    /**
     * The caller must pair arg with index, for example index 3 with a BottomSheetScaffoldState, or
     * index 18 with the MainActivity, because invoke casts arg without checking it first.
     */
    public NavScreenLambda(NavHostController navController, Object arg, int index) {
        this.index = index;
        this.navController = navController;
        this.arg = arg;
    }

    /**
     * The four parameters arrive untyped through ComposableFunction2 and are cast in a fixed
     * order: p1 to the animation scope, p2 to the back-stack entry, p3 to the composer and p4 to
     * Integer. The result is whatever the chosen MainActivity function returns.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (this.index) {
            case 0:
                return MainActivity.sheetRouteContent0((BottomSheetScaffoldState) this.arg, this.navController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 1:
                return MainActivity.sheetRouteContent1((BottomSheetScaffoldState) this.arg, this.navController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 2:
                return MainActivity.sheetRouteContent2((BottomSheetScaffoldState) this.arg, this.navController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 3:
                return MainActivity.sheetRouteContent3((BottomSheetScaffoldState) this.arg, this.navController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 4:
                return MainActivity.sheetRouteContent4((BottomSheetScaffoldState) this.arg, this.navController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 5:
                return MainActivity.sheetRouteContent5((BottomSheetScaffoldState) this.arg, this.navController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 6:
                return MainActivity.sheetRouteContent6((BottomSheetScaffoldState) this.arg, this.navController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 7:
                return MainActivity.sheetRouteContent7((BottomSheetScaffoldState) this.arg, this.navController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 8:
                return MainActivity.sheetRouteContent8((BottomSheetScaffoldState) this.arg, this.navController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 9:
                return MainActivity.sheetRouteContent9((BottomSheetScaffoldState) this.arg, this.navController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 10:
                return MainActivity.sheetRouteContent10((BottomSheetScaffoldState) this.arg, this.navController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 11:
                return MainActivity.sheetRouteContent11((BottomSheetScaffoldState) this.arg, this.navController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 12:
                return MainActivity.sheetRouteContent12((BottomSheetScaffoldState) this.arg, this.navController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 13:
                return MainActivity.sheetRouteContent13((BottomSheetScaffoldState) this.arg, this.navController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 14:
                return MainActivity.sheetRouteContent14((BottomSheetScaffoldState) this.arg, this.navController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 15:
                return MainActivity.sheetRouteContent15((BottomSheetScaffoldState) this.arg, this.navController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 16:
                return MainActivity.sheetRouteContent16((BottomSheetScaffoldState) this.arg, this.navController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 17:
                return MainActivity.sheetRouteContent17((BottomSheetScaffoldState) this.arg, this.navController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            // The argument order differs here: navController comes before the stored activity,
            // whereas the sheet routes take the state first and the controller second.
            default:
                return MainActivity.activityRouteContent(this.navController, (MainActivity) this.arg, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
        }
    }
}
