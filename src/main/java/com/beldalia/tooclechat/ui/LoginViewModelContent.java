/*
 * Binds a LoginViewModel to one of two LoginViewKt setters and calls it with the String passed to
 * invoke.
 */
package com.beldalia.tooclechat.ui;

import com.beldalia.tooclechat.viewmodel.LoginViewModel;

public final class LoginViewModelContent implements x6.c_2 {
    // Selects which lambda body invoke runs.
    public final int branch;
    public final LoginViewModel model;

    public LoginViewModelContent(LoginViewModel model, int branch) {
        this.branch = branch;
        this.model = model;
    }

    @Override
    public final Object invoke(Object text) {
        // Branch 0 calls setLoginText and any other value calls setPasswordText. The argument is
        // cast to String, not converted, so any other type throws.
        switch (this.branch) {
            case 0:
                return LoginViewKt.setLoginText(this.model, (String) text);
            default:
                return LoginViewKt.setPasswordText(this.model, (String) text);
        }
    }
}
