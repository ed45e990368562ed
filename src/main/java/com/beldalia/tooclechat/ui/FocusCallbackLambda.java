/*
 * Wraps a captured callback so one class can serve three listeners: kind 0 passes a FocusState to
 * the chat input's focus handler, and the other kinds pass a String to the login or register
 * value-change handler.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.ui.focus.FocusState;

public final class FocusCallbackLambda implements x6.c_2 {
    public final int kind;

    public final x6.c_2 callback;

    public FocusCallbackLambda(x6.c_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        Object invokeValueChange;
        switch(this.kind) {
            case 0:
                invokeValueChange = ChatInputFieldKt.notifyFocusChanged(this.callback, (FocusState)p1);
                break;
            case 1:
                // Here the argument comes before the callback, the reverse of the kind 0 call.
                invokeValueChange = LoginViewKt.invokeValueChange((String)p1, this.callback);
                break;
            default:
                invokeValueChange = RegisterViewKt.notifyValueChanged((String)p1, this.callback);
                break;
        }
        return invokeValueChange;
    }
}
