/*
 * Feeds input events from the reset-password form into one ResetPasswordViewModel. The
 * constructor's int chooses the handler: 0 for email, 1 for the verification code, 2 for the new
 * password, 3 for the IME done action, and any other value for the confirm password. Ids other
 * than 3 cast the argument to String, while id 3 expects a KeyboardActionScope, so the same class
 * serves both text change and keyboard action slots.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.foundation.text.KeyboardActionScope;

import com.beldalia.tooclechat.viewmodel.ResetPasswordViewModel;

import kotlin.jvm.functions.Function1;

public final class ResetPasswordStringHandler implements Function1 {
    public final int $r8$classId;
    public final ResetPasswordViewModel $resetPasswordViewModel;

    public ResetPasswordStringHandler(ResetPasswordViewModel resetPasswordViewModel, int i2) {
        this.$r8$classId = i2;
        this.$resetPasswordViewModel = resetPasswordViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                String str = (String) obj;
                ResetPasswordViewModel resetPasswordViewModel = this.$resetPasswordViewModel;
                return ModifyPasswordViewKt.onEmailChange(resetPasswordViewModel, str);
            case 1:
                String str2 = (String) obj;
                ResetPasswordViewModel resetPasswordViewModel2 = this.$resetPasswordViewModel;
                return ModifyPasswordViewKt.onVerificationCodeChange(resetPasswordViewModel2, str2);
            case 2:
                String str3 = (String) obj;
                ResetPasswordViewModel resetPasswordViewModel3 = this.$resetPasswordViewModel;
                return ModifyPasswordViewKt.onNewPasswordChange(resetPasswordViewModel3, str3);
            case 3:
                // This is the only branch that takes a KeyboardActionScope; passing it a String,
                // or passing a scope to a string branch, throws ClassCastException.
                KeyboardActionScope keyboardActionScope = (KeyboardActionScope) obj;
                ResetPasswordViewModel resetPasswordViewModel4 = this.$resetPasswordViewModel;
                return ModifyPasswordViewKt.onImeDone(resetPasswordViewModel4, keyboardActionScope);
            // Any id outside 0 to 3, for example 4, ends here and treats the argument as the
            // confirm-password text.
            default:
                String str4 = (String) obj;
                ResetPasswordViewModel resetPasswordViewModel5 = this.$resetPasswordViewModel;
                return ModifyPasswordViewKt.onConfirmPasswordChange(resetPasswordViewModel5, str4);
        }
    }
}
