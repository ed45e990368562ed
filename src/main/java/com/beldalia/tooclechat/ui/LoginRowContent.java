/*
 * Binds a String array to one of four LoginViewKt button-text functions. It passes the array, the
 * RowScope receiver, the Composer and the unboxed Integer, in that order.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

public final class LoginRowContent implements x6.f_2 {
    // Selects which lambda body invoke runs.
    public final int branch;
    public final String[] strings;

    public LoginRowContent(String[] strings, int branch) {
        this.branch = branch;
        this.strings = strings;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int branch = this.branch;
        RowScope rowScope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Branches 0, 1 and 2 pick confirmButtonText, cancelButtonText and agreeButtonText, and
        // any other value picks agreementDisagreeButtonText. The receiver is cast before the
        // switch, so a non-RowScope first argument fails whatever the branch.
        switch (branch) {
            case 0:
                return LoginViewKt.confirmButtonText(this.strings, rowScope, composer, intValue);
            case 1:
                return LoginViewKt.cancelButtonText(this.strings, rowScope, composer, intValue);
            case 2:
                return LoginViewKt.agreeButtonText(this.strings, rowScope, composer, intValue);
            default:
                return LoginViewKt.agreementDisagreeButtonText(this.strings, rowScope, composer, intValue);
        }
    }
}
