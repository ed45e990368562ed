/*
 * Renders a change-password form. The three text values live in a Hilt-provided view model's
 * uiState, while the visibility toggles and focus handling stay local to the composable. Each
 * keystroke goes through the model's update methods, and the validity flags are recomputed from
 * those values on every recomposition. Submitting, from either the keyboard Done action or the
 * button, dispatches one ChangePassword action. ChangePasswordEventCollector collects the model's
 * viewEvent flow and navigates back on success or shows a snackbar on error. Both back paths
 * dismiss any visible snackbar before popping.
 */
package com.beldalia.tooclechat.ui

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeGesturesPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.ui.theme.background
import com.beldalia.tooclechat.utils.isPasswordValid
import com.beldalia.tooclechat.viewmodel.ChangePasswordViewModel
import com.beldalia.tooclechat.widget.OutlinedPasswordField
import com.beldalia.tooclechat.widget.FormHint
import com.beldalia.tooclechat.widget.ScreenTitleBar
import com.beldalia.tooclechat.widget.ToocleChatTextButton

@SuppressLint("ViewModelConstructorInComposable")
@Composable
fun ChangePasswordView(
    navCtrl: NavHostController,
    scaffoldState: BottomSheetScaffoldState
) {
    val model = hiltViewModel<ChangePasswordViewModel>()
    val uiState = model.uiState

    // ChangePasswordEventCollector.verifyCode reads this list by position, so the order is a
    // contract. Codes 1601 to 1606 map to indices 0 to 5, and index 6 is the fallback for every
    // other code. Inserting or reordering entries shifts which message each code shows.
    val errorList = listOf(
        stringResource(R.string.api_error_1601),
        stringResource(R.string.api_error_1602),
        stringResource(R.string.api_error_1603),
        stringResource(R.string.api_error_1604),
        stringResource(R.string.api_error_1605),
        stringResource(R.string.api_error_1606),
        stringResource(R.string.api_error_other)
    )

    // Keyed on the flow object, so collection starts once and restarts only if the model exposes a
    // different flow. It is cancelled when the screen leaves composition. The collector keeps the
    // navCtrl, scaffoldState and errorList captured when the effect started.
    LaunchedEffect(model.viewEvent) {
        model.viewEvent.collect(ChangePasswordEventCollector(navCtrl, scaffoldState, errorList))
    }

    val oldPasswordLabel = stringResource(R.string.original_password)
    val newPasswordLabel = stringResource(R.string.new_password)
    val confirmNewPasswordLabel = stringResource(R.string.confirm_new_password)
    val oldPasswordPlaceholder = stringResource(R.string.enter_password_placeholder)
    val newPasswordPlaceholder = stringResource(R.string.enter_password_placeholder)
    val confirmNewPasswordPlaceholder =
        stringResource(R.string.enter_password_placeholder)
    val passwordHint = stringResource(R.string.password_hint)
    val passwordNotMatch = stringResource(R.string.password_not_match)
    val oldPasswordFocusRequester = remember { FocusRequester() }
    val newPasswordFocusRequester = remember { FocusRequester() }
    val confirmNewPasswordFocusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // rememberSaveable keeps each eye toggle across configuration changes. Every field starts with
    // its text hidden.
    var oldPasswordVisible by rememberSaveable {
        mutableStateOf(false)
    }
    var newPasswordVisible by rememberSaveable {
        mutableStateOf(false)
    }
    var confirmNewPasswordVisible by rememberSaveable {
        mutableStateOf(false)
    }
    // The fields show whatever the model holds rather than local text, so edits only appear once
    // the model's update methods change its state.
    val oldPassword = uiState.value.oldPassword
    val newPassword = uiState.value.newPassword
    val confirmNewPassword = uiState.value.confirmNewPassword
    // A field only counts as an error once it has content, so an empty form is not shown in the
    // error style. For example, new "abc" failing isPasswordValid is an error. A valid new
    // password with an empty confirm field is not an error. A non-empty confirm that differs from
    // the new password is an error.
    val isError =
        ((newPassword.isNotEmpty() && isPasswordValid(newPassword).not())) || (confirmNewPassword.isNotEmpty() && confirmNewPassword != newPassword)
    // Submission needs all three conditions at once: a non-empty old password, a new password that
    // passes isPasswordValid, and a confirm value exactly equal to the new one.
    val canSubmit = oldPassword.isNotEmpty() && isPasswordValid(newPassword) && confirmNewPassword == newPassword

    // System back mirrors the title bar's onBack. It dismisses the current snackbar first so an
    // error message does not stay over the previous screen.
    BackHandler(enabled = true) {
        scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
        navCtrl.popBackStack()
    }

    // imePadding lifts the layout above the soft keyboard, and safeGesturesPadding keeps it clear
    // of system gesture areas. Together they keep the submit button reachable while typing.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(background)
            .safeGesturesPadding()
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        /** Title Bar **/
        ScreenTitleBar(
            title = stringResource(R.string.change_password_title),
            onBack = {
                scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
                navCtrl.popBackStack()
            }
        )

        // weight(1f) gives the fields all space left after the title bar and button. The fields
        // scroll inside that space while the submit button stays pinned at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                /** Enter Old Password Block **/
                OutlinedPasswordField(
                    value = oldPassword,
                    onValueChange = {
                        model.updateOldPassword(it)
                    },
                    label = oldPasswordLabel,
                    placeholder = oldPasswordPlaceholder,
                    passwordVisible = oldPasswordVisible,
                    onVisibilityChange = {
                        oldPasswordVisible = !oldPasswordVisible
                    },
                    modifier = Modifier.padding(bottom = 12.dp),
                    focusRequester = oldPasswordFocusRequester,
                    keyboardActions = KeyboardActions(onNext = {
                        newPasswordFocusRequester.requestFocus()
                    }),
                    imeAction = ImeAction.Next
                )

                /** Enter New Password Block **/
                OutlinedPasswordField(
                    value = newPassword,
                    onValueChange = {
                        model.updateNewPassword(it)
                    },
                    label = newPasswordLabel,
                    placeholder = newPasswordPlaceholder,
                    passwordVisible = newPasswordVisible,
                    onVisibilityChange = {
                        newPasswordVisible = !newPasswordVisible
                    },
                    modifier = Modifier.padding(bottom = 12.dp),
                    focusRequester = newPasswordFocusRequester,
                    keyboardActions = KeyboardActions(onNext = {
                        confirmNewPasswordFocusRequester.requestFocus()
                    }),
                    imeAction = ImeAction.Next
                )

                /** Confirm New Password Block **/
                OutlinedPasswordField(
                    value = confirmNewPassword,
                    onValueChange = {
                        model.updateConfirmNewPassword(it)
                    },
                    label = confirmNewPasswordLabel,
                    placeholder = confirmNewPasswordPlaceholder,
                    passwordVisible = confirmNewPasswordVisible,
                    onVisibilityChange = {
                        confirmNewPasswordVisible = !confirmNewPasswordVisible
                    },
                    focusRequester = confirmNewPasswordFocusRequester,
                    keyboardActions = KeyboardActions(onDone = {
                        focusManager.clearFocus()
                        if (canSubmit) {
                            // The Done key fires whether or not the button is enabled, so the same
                            // canSubmit guard is repeated here. Clearing focus first hides the
                            // keyboard before the request goes out.
                            model.dispatch(ChangePasswordViewModel.ChangePasswordAction.ChangePassword)
                        }
                    }),
                    imeAction = ImeAction.Done
                )
            }

            // The mismatch message takes priority, but only while the confirm field is non-empty.
            // An invalid new password keeps the general hint text and is flagged through isError
            // alone.
            FormHint(
                text = if (confirmNewPassword.isNotEmpty() && confirmNewPassword != newPassword) passwordNotMatch else passwordHint,
                isError = isError
            )
        }

        /** Submit Button **/
        ToocleChatTextButton(
            text = stringResource(R.string.submit),
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .fillMaxWidth()
                .height(46.dp),
            enabled = canSubmit,
            onClick = {
                focusManager.clearFocus()
                if (canSubmit) {
                    // This uses the canSubmit value captured at the last composition, matching the
                    // enabled flag the button was drawn with.
                    model.dispatch(ChangePasswordViewModel.ChangePasswordAction.ChangePassword)
                }
            }
        )
    }
}

/**
 * Previews the screen with a throwaway nav controller and bottom-sheet scaffold state.
 */
@Preview
@Composable
fun ModifyPasswordPreview() {
    ChangePasswordView(rememberNavController(), rememberBottomSheetScaffoldState())
}
