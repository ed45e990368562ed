/*
 * Binds a ContactViewModel to one of two ContactViewKt handlers and calls it with the String
 * passed to invoke.
 */
package com.beldalia.tooclechat.ui;

import com.beldalia.tooclechat.viewmodel.ContactViewModel;

public final class ContactViewModelContent implements x6.c_2 {
    // Selects which lambda body invoke runs.
    public final int branch;
    public final ContactViewModel model;

    public ContactViewModelContent(ContactViewModel model, int branch) {
        this.branch = branch;
        this.model = model;
    }

    @Override
    public final Object invoke(Object text) {
        // Branch 0 calls onSearchTermsChanged and any other value calls addFriendByEmail. A
        // non-String argument throws ClassCastException.
        switch (this.branch) {
            case 0:
                return ContactViewKt.onSearchTermsChanged(this.model, (String) text);
            default:
                return ContactViewKt.addFriendByEmail(this.model, (String) text);
        }
    }
}
