/*
 * Turns the same four-argument composable callback into calls for destinations that need only the
 * navigation controller. It forwards to one of six MainActivity route functions, chosen by the
 * index fixed at construction.
 */
package com.beldalia.tooclechat;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import functions.ComposableFunction2;

/**
 * Dispatches a navigation destination's content to the matching screen in {@link MainActivity},
 * selected by {@link #index}.
 */
public final class NavScreenDispatchLambda implements ComposableFunction2 {
    public final NavHostController navController;
    /**
     * 0 to 4 select routeContent0 through routeContent4; any other value, including 5 and negative
     * numbers, reaches routeContent5.
     */
    public final int index;

    public NavScreenDispatchLambda(NavHostController navController, int index) {
        this.index = index;
        this.navController = navController;
    }

    /**
     * Casts p1 to p4 to the animation scope, back-stack entry, composer and Integer in that order
     * before forwarding. An argument of the wrong type throws ClassCastException here rather than
     * inside the screen function.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (this.index) {
            case 0:
                return MainActivity.routeContent0(this.navController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 1:
                return MainActivity.routeContent1(this.navController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 2:
                return MainActivity.routeContent2(this.navController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 3:
                return MainActivity.routeContent3(this.navController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 4:
                return MainActivity.routeContent4(this.navController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            default:
                return MainActivity.routeContent5(this.navController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
        }
    }
}
