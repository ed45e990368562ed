/*
 * Binds an x6.a_2 callback and a String array to one of four LoginViewKt functions. Each time
 * invoke runs, it calls the chosen function with the Composer and the unboxed Integer.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;

public final class LoginStringsContent implements x6.e_2 {
    // Selects which lambda body invoke runs.
    public final int branch;
    public final x6.a_2 callback;
    public final String[] strings;

    /**
     * The array is stored by reference, so later writes to it are seen by every following invoke.
     */
    public LoginStringsContent(x6.a_2 callback, String[] strings, int branch) {
        this.branch = branch;
        this.callback = callback;
        this.strings = strings;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int branch = this.branch;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Branches 0, 1 and 2 map to confirmButton, confirmActionButton and agreementAgreeButton.
        // Any other value maps to agreementDisagreeButton.
        switch (branch) {
            case 0:
                return LoginViewKt.confirmButton(this.callback, this.strings, composer, intValue);
            case 1:
                return LoginViewKt.confirmActionButton(this.callback, this.strings, composer, intValue);
            case 2:
                return LoginViewKt.agreementAgreeButton(this.callback, this.strings, composer, intValue);
            default:
                return LoginViewKt.agreementDisagreeButton(this.callback, this.strings, composer, intValue);
        }
    }
}
