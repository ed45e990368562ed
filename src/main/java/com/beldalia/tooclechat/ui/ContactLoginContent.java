/*
 * Binds two x6.a_2 callbacks and an int to either a ContactViewKt or a LoginViewKt function, which
 * invoke calls with the Composer and the unboxed Integer.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;

public final class ContactLoginContent implements x6.e_2 {
    // Selects which lambda body invoke runs.
    public final int branch;
    public final x6.a_2 firstCallback;
    public final x6.a_2 secondCallback;
    public final int index;

    public ContactLoginContent(x6.a_2 firstCallback, x6.a_2 secondCallback, int index, int branch) {
        this.branch = branch;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int branch = this.branch;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Both branches pass firstCallback, secondCallback and index in that order. Branch 0 goes
        // to actionRowsUpdate and any other value goes to recomposeConfirmDialog, so the two
        // callbacks must be stored in the order the chosen target expects.
        switch (branch) {
            case 0:
                x6.a_2 second = this.secondCallback;
                int index = this.index;
                return ContactViewKt.actionRowsUpdate(this.firstCallback, second, index, composer, intValue);
            default:
                return LoginViewKt.recomposeConfirmDialog(this.firstCallback, this.secondCallback, this.index, composer, intValue);
        }
    }
}
