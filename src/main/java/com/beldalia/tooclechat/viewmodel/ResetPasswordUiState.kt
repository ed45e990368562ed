/*
 * The reset-password form as one immutable value: the four fields, the get-code countdown and the
 * flags the screen shows. ResetPasswordViewModel replaces it through copy on every change.
 */
package com.beldalia.tooclechat.viewmodel

data class ResetPasswordUiState(
    val email: String = "",
    val verificationCode: String = "",
    val newPassword: String = "",
    val confirmPassword: String = "",
    val countdown: Int = 0,
    val getCodeButtonEnabled: Boolean = true,
    val isSendingCode: Boolean = false,
    val resetPasswordButtonEnabled: Boolean = false,
    val isPasswordVisible: Boolean = false,
    val isConfirmPasswordVisible: Boolean = false,
    val isResetting: Boolean = false,
    val isCompleted: Boolean = false,
)
