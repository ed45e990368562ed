/*
 * Adapts a UnaryLambda callback and a TextFieldState into a KeyboardActionHandler. When the
 * keyboard action fires, kind 0 passes both, plus the default keyboard action it was given, to
 * SearchBarDefaults.n. Any other kind passes the same three to SearchBarDefaults.f.
 */
package androidx.compose.material3;

import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.TextFieldState;

import functions.NullaryLambda;
import functions.UnaryLambda;

public final class SearchBarActionHandler implements KeyboardActionHandler {
    public final int kind;
    public final UnaryLambda onAction;
    public final TextFieldState textFieldState;

    public SearchBarActionHandler(UnaryLambda onDone, TextFieldState state, int kind) {
        this.kind = kind;
        this.onAction = onDone;
        this.textFieldState = state;
    }

    @Override
    public final void onKeyboardAction(NullaryLambda defaultKeyboardAction) {
        switch (this.kind) {
            case 0:
                SearchBarDefaults.n(
                        this.onAction,
                        this.textFieldState,
                        defaultKeyboardAction);
                return;
            default:
                SearchBarDefaults.f(
                        this.onAction,
                        this.textFieldState,
                        defaultKeyboardAction);
                return;
        }
    }
}
