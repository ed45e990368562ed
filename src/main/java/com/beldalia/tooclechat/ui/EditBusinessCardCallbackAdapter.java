/*
 * Lets one class serve as the text-change handler of every business card field. Each instance is
 * bound to the view model and a field index. invoke casts the new text to String and forwards it
 * to that field's handler.
 */
package com.beldalia.tooclechat.ui;

import com.beldalia.tooclechat.viewmodel.EditBusinessCardViewModel;

import x6.c_2;

/** Text change handlers of the business card editor; {@code variant} picks the field. */
public final class EditBusinessCardCallbackAdapter implements c_2 {

    /**
     * Field index: 0 name, 1 company, 2 position, 3 phone, 4 email, 5 address, 6 website, and any
     * other value introduction.
     */
    public final int variant;

    public final EditBusinessCardViewModel viewModel;

    public EditBusinessCardCallbackAdapter(EditBusinessCardViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object text) {
        int variant = this.variant;
        // The cast to String happens inside each branch, so a value of another type fails with
        // ClassCastException before any handler runs.
        EditBusinessCardViewModel viewModel = this.viewModel;
        switch (variant) {
            case 0:
                return EditBusinessCardViewKt.onNameChange(viewModel, (String) text);
            case 1:
                return EditBusinessCardViewKt.onCompanyChange(viewModel, (String) text);
            case 2:
                return EditBusinessCardViewKt.onPositionChange(viewModel, (String) text);
            case 3:
                return EditBusinessCardViewKt.onPhoneChange(viewModel, (String) text);
            case 4:
                return EditBusinessCardViewKt.onEmailChange(viewModel, (String) text);
            case 5:
                return EditBusinessCardViewKt.onAddressChange(viewModel, (String) text);
            case 6:
                return EditBusinessCardViewKt.onWebsiteChange(viewModel, (String) text);
            default:
                return EditBusinessCardViewKt.onIntroductionChange(viewModel, (String) text);
        }
    }
}
