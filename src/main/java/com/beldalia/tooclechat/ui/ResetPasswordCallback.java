/*
 * Exposes four reset-password actions as no-argument callbacks that all act on the same
 * ResetPasswordViewModel. The constructor's int picks the action: 0 calls
 * onToggleConfirmPasswordVisibility, 1 calls onResetPassword, 2 calls onSendCode, and any other
 * value calls onTogglePasswordVisibility.
 */
package com.beldalia.tooclechat.ui;

import com.beldalia.tooclechat.viewmodel.ResetPasswordViewModel;

import kotlin.jvm.functions.Function0;

public final class ResetPasswordCallback implements Function0 {
    public final int $r8$classId;
    public final ResetPasswordViewModel $resetPasswordViewModel;

    public ResetPasswordCallback(ResetPasswordViewModel resetPasswordViewModel, int i2) {
        this.$r8$classId = i2;
        this.$resetPasswordViewModel = resetPasswordViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return ModifyPasswordViewKt.onToggleConfirmPasswordVisibility(this.$resetPasswordViewModel);
            case 1:
                return ModifyPasswordViewKt.onResetPassword(this.$resetPasswordViewModel);
            case 2:
                return ModifyPasswordViewKt.onSendCode(this.$resetPasswordViewModel);
            default:
                return ModifyPasswordViewKt.onTogglePasswordVisibility(this.$resetPasswordViewModel);
        }
    }
}
