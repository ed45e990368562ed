/*
 * A no-argument action that hands a stored callback and checked flag to CheckboxKt.e, CheckboxKt.a
 * or DesignSystemKt.invokeSwitchToggle, depending on kind, and returns that function's result.
 */
package androidx.compose.material3;

import com.beldalia.tooclechat.widget.DesignSystemKt;

import functions.NullaryLambda;
import functions.UnaryLambda;

public final class CheckboxActionLambda implements NullaryLambda {
    public final UnaryLambda onCheckedChange;
    public final boolean checked;
    public final int kind;

    // Kind 0: CheckboxKt.e, kind 1: CheckboxKt.a, any other kind DesignSystemKt
    public CheckboxActionLambda(int kind, boolean checked, UnaryLambda onCheckedChange) {
        // The constructor takes kind first and checked before the callback, while every target
        // receives the callback first; any kind other than 0 or 1 goes to invokeSwitchToggle.
        this.kind = kind;
        this.onCheckedChange = onCheckedChange;
        this.checked = checked;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return CheckboxKt.e(onCheckedChange, checked);
            }
            case 1: {
                return CheckboxKt.a(onCheckedChange, checked);
            }
            default: {
                return DesignSystemKt.invokeSwitchToggle(onCheckedChange, checked);
            }
        }
    }
}
