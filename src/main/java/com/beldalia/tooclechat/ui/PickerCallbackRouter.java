/*
 * Relays a file-picker selection into FilePickerScreenKt, bundling the chosen value with the
 * coroutine scope, the two selection states and the drawer state captured at construction.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

public final class PickerCallbackRouter
implements x6.c_2 {
    public final DrawerState $drawerState;
    public final int $id;
    public final CoroutineScope $scope;
    public final MutableState $selectedCategory;
    public final MutableState $selectedPlace;

    public PickerCallbackRouter(CoroutineScope coroutineScope, MutableState selectedCategory, MutableState selectedPlace, DrawerState drawerState, int id) {
        this.$id = id;
        this.$scope = coroutineScope;
        this.$selectedCategory = selectedCategory;
        this.$selectedPlace = selectedPlace;
        this.$drawerState = drawerState;
    }

    @Override
    public final Object invoke(Object argument) {
        // Id 0 treats the argument as a PickerCategory and any other id treats it as a Place, so
        // passing the wrong kind throws ClassCastException.
        return switch (this.$id) {
            case 0 -> FilePickerScreenKt.selectCategory(this.$scope, this.$selectedCategory, this.$selectedPlace, this.$drawerState, (PickerCategory) argument);
            default -> FilePickerScreenKt.onPlaceSelected(this.$scope, this.$selectedCategory, this.$selectedPlace, this.$drawerState, (Place) argument);
        };
    }
}
