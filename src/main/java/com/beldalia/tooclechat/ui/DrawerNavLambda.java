/*
 * Serves two unrelated composable targets from one Function2, with the constructor choosing which.
 * One built from a DrawerState calls FilePickerScreenKt.toggleDrawer, and one built from a
 * MineViewModel calls MineViewKt.tokenErrorButton. Both keep a coroutine scope and a MutableState;
 * the other two fields are untyped slots whose contents depend on the constructor.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import com.beldalia.tooclechat.viewmodel.MineViewModel;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DrawerNavLambda implements Function2 {
    public final int variant;

    public final Object state;

    public final CoroutineScope scope;

    /**
     * Holds a NavHostController for variant 1 but a second MutableState for variant 0, despite its
     * name.
     */
    public final Object navController;

    public final MutableState holder;

    public DrawerNavLambda(MineViewModel mineViewModel, CoroutineScope coroutineScope, MutableState mutableState, NavHostController navHostController) {
        // Always variant 1, so invoke casts state to MineViewModel and navController to
        // NavHostController.
        variant = 1;
        this.state = mineViewModel;
        this.scope = coroutineScope;
        this.navController = navHostController;
        this.holder = mutableState;
    }

    public DrawerNavLambda(CoroutineScope coroutineScope, DrawerState drawerState, MutableState mutableState, MutableState mutableState2) {
        // Always variant 0; here the fourth parameter lands in navController and is passed to
        // toggleDrawer as its last state argument.
        variant = 0;
        this.scope = coroutineScope;
        this.state = drawerState;
        this.holder = mutableState;
        this.navController = mutableState2;
    }

    private static Object toggleDrawer(CoroutineScope scope, DrawerState state, MutableState holder, MutableState navHostController, Composer composer, int i) {
        return FilePickerScreenKt.toggleDrawer(scope, state, holder, navHostController, composer, i);
    }

    private static Object tokenErrorButton(MineViewModel mineViewModel, CoroutineScope coroutineScope, NavHostController navHostController, MutableState mutableState, Composer composer, int i) {
        return MineViewKt.tokenErrorButton(mineViewModel, coroutineScope, navHostController, mutableState, composer, i);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: return toggleDrawer(this.scope, (DrawerState) this.state, this.holder, (MutableState) this.navController, (Composer) obj, ((Integer) obj2).intValue());
            // The order differs from toggleDrawer: the NavHostController goes before the
            // MutableState holder.
            default: return tokenErrorButton((MineViewModel) this.state, this.scope, (NavHostController) this.navController, this.holder, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
