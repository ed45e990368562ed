/*
 * Holds a keyboard controller, a focus manager, a callback and a state, and on a no-argument
 * invoke hands all four, in that order, to either the contact or the tag-remark keyboard-dismiss
 * function depending on kind.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

public final class ContactOrTagActionLambda implements x6.a_2 {
    public final int kind;
    public final x6.c_2 callback;
    public final FocusManager focusManager;
    public final SoftwareKeyboardController keyboardController;
    public final MutableState state;

    public ContactOrTagActionLambda(SoftwareKeyboardController softwareKeyboardController, FocusManager focusManager, x6.c_2 callback, MutableState mutableState, int kind) {
        this.kind = kind;
        this.keyboardController = softwareKeyboardController;
        this.focusManager = focusManager;
        this.callback = callback;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects the contact handler; every other kind value goes to the tag-remark one.
        switch (this.kind) {
            case 0:
                return ContactViewKt.contactDismissKeyboard(this.keyboardController, this.focusManager, this.callback, this.state);
            default:
                return TagRemarkViewKt.tagRemarkDismissKeyboard(this.keyboardController, this.focusManager, this.callback, this.state);
        }
    }
}
