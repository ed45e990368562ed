/*
 * Binds a String array to one of two LoginViewKt title functions, which invoke calls with the
 * Composer and the unboxed Integer.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;

public final class LoginStringListContent implements x6.e_2 {
    // Selects which lambda body invoke runs.
    public final int branch;
    public final String[] strings;

    public LoginStringListContent(String[] strings, int branch) {
        this.branch = branch;
        this.strings = strings;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int branch = this.branch;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Branch 0 selects confirmDialogTitle and any other value selects agreementTitleText. The
        // array reference stored by the constructor is passed as is.
        switch (branch) {
            case 0:
                return LoginViewKt.confirmDialogTitle(this.strings, composer, intValue);
            default:
                return LoginViewKt.agreementTitleText(this.strings, composer, intValue);
        }
    }
}
