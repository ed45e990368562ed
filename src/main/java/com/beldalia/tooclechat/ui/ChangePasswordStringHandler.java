/*
 * Turns text field value changes into view model updates for the three change-password fields. The
 * constructor's int selects the field: 0 for the old password, 1 for the new password, and any
 * other value for the confirmation. invoke casts its argument to String and forwards it with the
 * stored ChangePasswordViewModel, so each field's handler is a separate instance sharing the same
 * view model.
 */
package com.beldalia.tooclechat.ui;

import com.beldalia.tooclechat.viewmodel.ChangePasswordViewModel;

import kotlin.jvm.functions.Function1;

public final class ChangePasswordStringHandler implements Function1 {
    public final int $r8$classId;
    public final ChangePasswordViewModel $changePasswordViewModel;

    public ChangePasswordStringHandler(ChangePasswordViewModel changePasswordViewModel, int i2) {
        this.$r8$classId = i2;
        this.$changePasswordViewModel = changePasswordViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                // A non-String argument throws ClassCastException; a null passes the cast and
                // reaches the helper unchanged.
                String str = (String) obj;
                ChangePasswordViewModel changePasswordViewModel = this.$changePasswordViewModel;
                return ChangePasswordKt.onOldPasswordChanged(changePasswordViewModel, str);
            case 1:
                String str2 = (String) obj;
                ChangePasswordViewModel changePasswordViewModel2 = this.$changePasswordViewModel;
                return ChangePasswordKt.onNewPasswordChanged(changePasswordViewModel2, str2);
            default:
                String str3 = (String) obj;
                ChangePasswordViewModel changePasswordViewModel3 = this.$changePasswordViewModel;
                return ChangePasswordKt.onConfirmPasswordChanged(changePasswordViewModel3, str3);
        }
    }
}
