/*
 * Bundles a navigation controller and two mutable states and, when invoked with no arguments,
 * forwards all three in order to the contact or the tag-list navigate action.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

public final class NavigateOrTagListLambda implements x6.a_2 {
    public final int kind;
    public final NavHostController controller;
    public final MutableState state;
    public final MutableState state1;

    public NavigateOrTagListLambda(NavHostController navHostController, MutableState mutableState, MutableState mutableState2, int kind) {
        this.kind = kind;
        this.controller = navHostController;
        this.state = mutableState;
        this.state1 = mutableState2;
    }

    @Override
    public final Object invoke() {
        // Kind 0 is the contact action; every other value, including negatives, selects the
        // tag-list action.
        switch (this.kind) {
            case 0:
                return ContactViewKt.contactNavigateAction(this.controller, this.state, this.state1);
            default:
                return TagListScreenKt.tagListNavigateAction(this.controller, this.state, this.state1);
        }
    }
}
