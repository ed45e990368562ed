/*
 * Holds one of two argument sets. One is a login field's enabled flag, MutableInteractionSource
 * and MutableState; the other is an outlined form field's action, enabled flag and text. On invoke
 * it passes the set, with the Composer and the unboxed Integer, to the matching render function.
 * The constructor used sets branch, and branch decides how the two Object fields are cast.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.beldalia.tooclechat.widget.OutlinedFormFieldKt;

public final class LoginFieldContent implements x6.e_2 {
    // Selects which lambda body invoke runs; fixed by the constructor used.
    public final int branch;
    /**
     * Despite its name, this holds the MutableInteractionSource when branch is 0 and the x6.a_2
     * action when branch is 1.
     */
    public final Object interactionSource;
    public final boolean enabled;
    /**
     * Holds the MutableState when branch is 0 and the String text when branch is 1.
     */
    public final Object state;

    /**
     * Sets branch to 1, so invoke takes the default path to outlinedFormField.
     */
    public LoginFieldContent(String text, boolean enabled, x6.a_2 action) {
        this.branch = 1;
        this.interactionSource = action;
        this.enabled = enabled;
        this.state = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int branch = this.branch;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        switch (branch) {
            case 0:
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.interactionSource;
                MutableState mutableState = (MutableState) this.state;
                return LoginViewKt.loginFieldContent(this.enabled, mutableInteractionSource, mutableState, composer, intValue);
            default:
                // These casts match only the objects stored by the String constructor. branch is
                // final and set only by the constructors, so it always agrees with the stored
                // types.
                x6.a_2 action = (x6.a_2) this.interactionSource;
                String text = (String) this.state;
                return OutlinedFormFieldKt.outlinedFormField(action, this.enabled, text, composer, intValue);
        }
    }

    /**
     * Sets branch to 0, which routes invoke to loginFieldContent.
     */
    public LoginFieldContent(boolean enabled, MutableInteractionSource interactionSource, MutableState state) {
        this.branch = 0;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.state = state;
    }
}
