/*
 * Holds the three password fields of the change-password form as immutable values.
 */
package com.beldalia.tooclechat.ui

data class ModifyPasswordState(
    val oldPassword: String,
    val newPassword: String,
    val confirmNewPassword: String
)
