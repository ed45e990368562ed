/*
 * A semantics callback that receives a SemanticsPropertyReceiver and passes it, with the stored
 * labels and action, to a modal bottom sheet helper (kind 0) or an exposed dropdown menu helper
 * (kind 1). The two constructors reuse the same fields with different types. state holds a
 * SheetState or an error String, and keyboardController holds a CoroutineScope or a
 * SoftwareKeyboardController. invoke casts each field back to what its constructor stored, so kind
 * and field contents must stay in step.
 */
package androidx.compose.material3;

import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlinx.coroutines.CoroutineScope;

import functions.NullaryLambda;
import functions.UnaryLambda;

public final class SemanticsLambda implements UnaryLambda {
    public final String label;
    public final boolean enabled;
    public final String value;
    public final String hint;
    /**
     * Declared as Object because kind 0 stores a SheetState here and kind 1 stores the error text.
     */
    public final Object state;
    public final NullaryLambda onValueChange;
    /**
     * Despite its name, this field holds the CoroutineScope when kind is 0.
     */
    public final Object keyboardController;
    public final int kind;

    // Kind 0: semantics props (SheetState-based)
    public SemanticsLambda(boolean enabled, SheetState state,
                            String label, String value, String hint,
                            NullaryLambda onValueChange,
                            CoroutineScope scope) {
        this.kind = 0;
        this.enabled = enabled;
        this.state = state;
        this.label = label;
        this.value = value;
        this.hint = hint;
        this.onValueChange = onValueChange;
        this.keyboardController = scope;
    }

    // Kind 1: semantics props (ExposedDropdownMenu-based)
    public SemanticsLambda(String label, boolean enabled,
                            String value, String hint, String errorText,
                            NullaryLambda onValueChange,
                            SoftwareKeyboardController keyboardController) {
        this.kind = 1;
        this.label = label;
        this.enabled = enabled;
        this.value = value;
        this.hint = hint;
        this.state = errorText;
        this.onValueChange = onValueChange;
        this.keyboardController = keyboardController;
    }

    @Override
    public final Object invoke(Object semanticsPropertyReceiver) {
        switch (this.kind) {
            case 0: {
                SemanticsPropertyReceiver rcv = (SemanticsPropertyReceiver) semanticsPropertyReceiver;
                String newHint = hint;
                NullaryLambda cb = onValueChange;
                // Arguments follow the order of the kind 0 constructor, with the receiver last.
                return ModalBottomSheetKt$ModalBottomSheetContent$7$2$1.d(
                        enabled, (SheetState) state, label, value, newHint,
                        cb, (CoroutineScope) keyboardController, rcv
                );
            }
            default: {
                SemanticsPropertyReceiver rcv = (SemanticsPropertyReceiver) semanticsPropertyReceiver;
                String errorText = (String) state;
                NullaryLambda cb = onValueChange;
                // hint and errorText are separate strings here: errorText comes from state, and
                // the keyboard controller is cast back from the shared field.
                return ExposedDropdownMenuKt.e(
                        label, enabled, value, hint, errorText, cb,
                        (SoftwareKeyboardController) keyboardController, rcv
                );
            }
        }
    }
}
