/*
 * Carries three mutable states and forwards them unchanged, in constructor order, to a login or
 * tag-list action when invoked with no arguments.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.MutableState;

public final class LoginOrTagListActionLambda implements x6.a_2 {
    public final int kind;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;

    public LoginOrTagListActionLambda(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int kind) {
        this.kind = kind;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
    }

    @Override
    public final Object invoke() {
        // Kind 0 picks the login action; any other value, not just 1, picks the tag-list action.
        switch (this.kind) {
            case 0:
                return LoginViewKt.loginStatesAction(this.firstState, this.secondState, this.thirdState);
            default:
                return TagListScreenKt.tagListStatesAction(this.firstState, this.secondState, this.thirdState);
        }
    }
}
