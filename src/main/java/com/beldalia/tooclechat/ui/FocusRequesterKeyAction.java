/*
 * Adapts a keyboard action callback to one of two focus helpers, passing the stored FocusRequester
 * along with the KeyboardActionScope that the text field supplies. The constructor's int chooses
 * the helper: 0 calls requestFocusOnNextAction, and any other value calls requestFocusFromAction.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function1;

public final class FocusRequesterKeyAction implements Function1 {
    public final int $r8$classId;
    public final FocusRequester $emailFocusRequester;

    public FocusRequesterKeyAction(FocusRequester focusRequester, int i2) {
        this.$r8$classId = i2;
        this.$emailFocusRequester = focusRequester;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                // The argument is cast to KeyboardActionScope, so this object fits only where a
                // Function1 over that scope is expected.
                KeyboardActionScope keyboardActionScope = (KeyboardActionScope) obj;
                FocusRequester focusRequester = this.$emailFocusRequester;
                return ChangePasswordKt.requestFocusOnNextAction(focusRequester, keyboardActionScope);
            default:
                KeyboardActionScope keyboardActionScope2 = (KeyboardActionScope) obj;
                FocusRequester focusRequester2 = this.$emailFocusRequester;
                return ChangePasswordKt.requestFocusFromAction(focusRequester2, keyboardActionScope2);
        }
    }
}
