/*
 * Binds one MutableState to one of five functions across the contact, mine, modify password and
 * tag list views. It calls the chosen function with the state first, then the cast receiver, the
 * Composer and the unboxed Integer. The first invoke argument is a different kind of object per
 * branch: an x6.e_2 for 0 and the default, a LazyItemScope for 1, and a RowScope for 2 and 3.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class ContactStateContent implements x6.f_2 {
    // Selects which lambda body invoke runs.
    public final int branch;
    public final MutableState state;

    public ContactStateContent(MutableState state, int branch) {
        this.branch = branch;
        this.state = state;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // Each case does its own casts, so only the receiver cast really differs between branches.
        // A wrong receiver type throws ClassCastException inside that case.
        switch (this.branch) {
            case 0: {
                // Here the receiver is itself an x6.e_2, which addFriendInputPlaceholder receives
                // alongside the state.
                x6.e_2 innerContent = (x6.e_2) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return ContactViewKt.addFriendInputPlaceholder(this.state, innerContent, composer, intValue);
            }
            case 1: {
                LazyItemScope lazyItemScope = (LazyItemScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return ContactViewKt.listSearchHeaderItem(this.state, lazyItemScope, composer, intValue);
            }
            case 2: {
                RowScope rowScope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return MineViewKt.confirmButtonText(this.state, rowScope, composer, intValue);
            }
            case 3: {
                RowScope rowScope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return ModifyPasswordViewKt.submitButtonLabel(this.state, rowScope, composer, intValue);
            }
            // Any value other than 0 to 3 reaches TagNameInput, which, like branch 0, expects an
            // x6.e_2 receiver.
            default: {
                x6.e_2 innerContent = (x6.e_2) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return TagListScreenKt.TagNameInput(this.state, innerContent, composer, intValue);
            }
        }
    }
}
