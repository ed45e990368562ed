/*
 * Builds the screen for changing a password with an emailed verification code, wired to a
 * Hilt-provided ResetPasswordViewModel. Text fields read their values from the model's uiState and
 * send each edit back through the model's update methods, so the view model owns all form state.
 * One-off outcomes come through the model's viewEvent flow and are shown as snackbars on the
 * shared scaffold. A separate effect watches uiState.isCompleted and pops this screen once it turns
 * true.
 */
package com.beldalia.tooclechat.ui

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.Button
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.ui.theme.background
import com.beldalia.tooclechat.utils.isPasswordValid
import com.beldalia.tooclechat.viewmodel.ResetPasswordViewModel
import com.beldalia.tooclechat.widget.FormCodeButton
import com.beldalia.tooclechat.widget.FormHint
import com.beldalia.tooclechat.widget.OutlinedFormField
import com.beldalia.tooclechat.widget.OutlinedPasswordField
import com.beldalia.tooclechat.widget.ScreenTitleBar

/**
 * Renders the form and reacts to view-model events; scaffoldState is owned by the caller, so
 * snackbars appear in the host scaffold rather than in this screen.
 */
@Composable
fun ModifyPasswordView(
    navController: NavHostController,
    scaffoldState: BottomSheetScaffoldState
) {
    // hiltViewModel() scopes the model to the nearest ViewModelStoreOwner (the navigation entry
    // here), so the form survives recomposition and configuration changes.
    val model: ResetPasswordViewModel = hiltViewModel()
    // Delegated read of a Compose State, so any change to uiState recomposes this function with
    // the new values.
    val uiState by model.uiState

    // All messages are resolved here because stringResource is composable and cannot be called
    // inside the coroutine lambda that collects events below.
    val errorRequiredFieldsEmpty = stringResource(R.string.required_fields_empty)
    val successModifyPassword = stringResource(R.string.modify_password_success)
    val successGetCode = stringResource(R.string.send_code_success)
    val errorInvalidEmail = stringResource(R.string.invalid_email)
    val errorInvalidVerificationCode = stringResource(R.string.invalid_code)
    val errorInvalidNewPassword = stringResource(R.string.invalid_password)
    val errorPasswordsNotMatch = stringResource(R.string.password_not_match)

    val errorLoginError = stringResource(R.string.login_error)
    val errorExceedsLimit = stringResource(R.string.exceeds_limit)
    val errorPassError = stringResource(R.string.pass_error)
    val errorDataNull = stringResource(R.string.data_null)
    val errorMemberError = stringResource(R.string.member_error)
    val errorSendError = stringResource(R.string.send_error)
    val errorPasswdNotStandard = stringResource(R.string.passwd_not_standard)
    val errorPasswdSimple = stringResource(R.string.passwd_simple)
    val errorPassMen = stringResource(R.string.pass_error)
    val errorCodeTimeout = stringResource(R.string.code_timeout)
    val errorChangeFailed = stringResource(R.string.change_failed)
    val errorCodeExpired = stringResource(R.string.code_expired)
    val errorApiFail = stringResource(R.string.api_error_other)

    val hintPasswordFormat = stringResource(R.string.password_hint)

    // The hint turns red only once something has been typed and it fails isPasswordValid, so
    // an empty field never shows it as an error.
    val showPasswordFormatHint =
        uiState.newPassword.isNotEmpty() && !isPasswordValid(uiState.newPassword)

    // Keyed on the flow instance, so collection starts once on entering composition and restarts
    // only if viewEvent returns a different flow. showSnackbar suspends until the snackbar is
    // dismissed or times out, so events are handled strictly one after another and a later event
    // waits for the earlier message to go.
    LaunchedEffect(model.viewEvent) {
        model.viewEvent.collect { event ->
            when (event) {
                // Validation failures like this one show a short snackbar with a dismiss icon.
                ResetPasswordViewModel.ViewEvent.RequiredFieldsEmpty -> {
                    scaffoldState.snackbarHostState.showSnackbar(
                        message = errorRequiredFieldsEmpty,
                        actionLabel = "  ",
                        withDismissAction = true,
                        duration = SnackbarDuration.Short
                    )
                }

                ResetPasswordViewModel.ViewEvent.InvalidEmail -> {
                    scaffoldState.snackbarHostState.showSnackbar(
                        message = errorInvalidEmail,
                        actionLabel = "  ",
                        withDismissAction = true,
                        duration = SnackbarDuration.Short
                    )
                }

                ResetPasswordViewModel.ViewEvent.InvalidVerificationCode -> {
                    scaffoldState.snackbarHostState.showSnackbar(
                        message = errorInvalidVerificationCode,
                        actionLabel = "  ",
                        withDismissAction = true,
                        duration = SnackbarDuration.Short
                    )
                }

                ResetPasswordViewModel.ViewEvent.InvalidNewPassword -> {
                    scaffoldState.snackbarHostState.showSnackbar(
                        message = errorInvalidNewPassword,
                        actionLabel = "  ",
                        withDismissAction = true,
                        duration = SnackbarDuration.Short
                    )
                }

                ResetPasswordViewModel.ViewEvent.PasswordsNotMatch -> {
                    scaffoldState.snackbarHostState.showSnackbar(
                        message = errorPasswordsNotMatch,
                        actionLabel = "  ",
                        withDismissAction = true,
                        duration = SnackbarDuration.Short
                    )
                }

                // Success messages use an "ok" action label and no dismiss icon, unlike the error
                // branches.
                ResetPasswordViewModel.ViewEvent.GetCodeSuccess -> {
                    scaffoldState.snackbarHostState.showSnackbar(
                        message = successGetCode,
                        actionLabel = "ok",
                        withDismissAction = false,
                        duration = SnackbarDuration.Short
                    )
                }

                // Leaving the screen is handled separately by the isCompleted effect, not by this
                // event.
                ResetPasswordViewModel.ViewEvent.ResetPasswordSuccess -> {
                    scaffoldState.snackbarHostState.showSnackbar(
                        message = successModifyPassword,
                        actionLabel = "ok",
                        withDismissAction = false,
                        duration = SnackbarDuration.Short
                    )
                }

                is ResetPasswordViewModel.ViewEvent.OtherError -> {
                    // Server codes are matched exactly; for example 2006 shows the code_timeout
                    // text, and any code not listed, such as 500, falls through to
                    // api_error_other.
                    scaffoldState.snackbarHostState.showSnackbar(
                        // Map server error codes to their messages
                        message = when (event.code) {
                            1901 -> errorLoginError
                            1902 -> errorExceedsLimit
                            1903 -> errorPassError
                            1904 -> errorDataNull
                            1905 -> errorMemberError
                            1906 -> errorSendError
                            2001 -> errorLoginError
                            2002 -> errorPasswdNotStandard
                            2003 -> errorPasswdSimple
                            2004 -> errorPasswordsNotMatch
                            2005 -> errorPassMen
                            2006 -> errorCodeTimeout
                            2007 -> errorChangeFailed
                            2008 -> errorCodeExpired
                            else -> errorApiFail
                        },
                        actionLabel = "  ",
                        withDismissAction = true,
                        duration = SnackbarDuration.Short
                    )
                }
                else -> {}
            }
        }
    }

    // Keyed on isCompleted, so the effect reruns each time the flag changes; on first composition it
    // is normally false and nothing happens, and when it flips to true the screen is popped once.
    LaunchedEffect(uiState.isCompleted) {
        if (uiState.isCompleted) {
            navController.popBackStack()
        }
    }

    // safeGesturesPadding keeps the content out of system gesture zones, and imePadding shrinks
    // the column while the keyboard is open so the lower fields and button can still be scrolled
    // into view.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(background)
            .safeGesturesPadding()
            .imePadding(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // The title bar sits outside the scrolling column, so it stays fixed while the form
        // scrolls.
        TopBar(navController)

        // Scrolling is needed because the keyboard can leave less height than the form takes.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // ImeAction.Next lets the keyboard move focus on to the code field.
                OutlinedFormField(
                    value = uiState.email,
                    onValueChange = model::updateEmail,
                    label = stringResource(R.string.email),
                    placeholder = stringResource(R.string.enter_login_placeholder),
                    modifier = Modifier.padding(bottom = 12.dp),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Next
                    )
                )
                OutlinedFormField(
                    value = uiState.verificationCode,
                    onValueChange = model::updateVerificationCode,
                    label = stringResource(R.string.verification_code),
                    placeholder = stringResource(R.string.enter_code_placeholder),
                    modifier = Modifier.padding(bottom = 12.dp),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Next
                    ),
                    trailingIcon = {
                        val codeBtnText = when {
                            // Sending takes priority over the countdown, which takes priority over
                            // the default label; for example, with isSendingCode false and
                            // countdown 42 the button reads "42s". Whether it can be tapped comes
                            // only from getCodeButtonEnabled in the view model.
                            uiState.isSendingCode -> stringResource(R.string.sending)
                            uiState.countdown > 0 -> "${uiState.countdown}s"
                            else -> stringResource(R.string.get_code)
                        }
                        FormCodeButton(
                            text = codeBtnText,
                            enabled = uiState.getCodeButtonEnabled,
                            onClick = model::sendVerificationCode
                        )
                    }
                )
                // Each password field has its own visibility flag, so showing one does not reveal
                // the other.
                OutlinedPasswordField(
                    value = uiState.newPassword,
                    onValueChange = model::updateNewPassword,
                    label = stringResource(R.string.password),
                    placeholder = stringResource(R.string.enter_password_placeholder),
                    isVisible = uiState.isPasswordVisible,
                    onToggleVisibility = model::togglePasswordVisibility,
                    modifier = Modifier.padding(bottom = 12.dp),
                    imeAction = ImeAction.Next
                )
                // Pressing Done on the keyboard calls resetPassword, the same action as the submit
                // button, so validation and submission follow a single path.
                OutlinedPasswordField(
                    value = uiState.confirmPassword,
                    onValueChange = model::updateConfirmPassword,
                    label = stringResource(R.string.confirm_password),
                    placeholder = stringResource(R.string.enter_password_placeholder),
                    isVisible = uiState.isConfirmPasswordVisible,
                    onToggleVisibility = model::toggleConfirmPasswordVisibility,
                    imeAction = ImeAction.Done,
                    keyboardActions = KeyboardActions(onDone = { model.resetPassword() })
                )
            }

            // The password format hint appears under the fields, driven by showPasswordFormatHint
            // computed above.
            FormHint(
                text = hintPasswordFormat,
                isError = showPasswordFormatHint
            )

            val buttonCornerRadius = 6.dp
            // Tapping the button starts the reset through the view model, which reports outcomes
            // through viewEvent and isCompleted.
            Button(
                onClick = { model.resetPassword() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
                    .padding(top = 24.dp)
                    .height(46.dp),
                shape = RoundedCornerShape(buttonCornerRadius)
            ) {
                // The label reads "resetting" while isResetting is true and switches back to
                // "submit" when it clears.
                Text(
                    stringResource(if (uiState.isResetting) R.string.resetting else R.string.submit)
                )
            }

            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/**
 * Back navigation only pops the stack; form state held by the view model is dropped with this
 * entry.
 */
@Composable
private fun TopBar(navController: NavHostController) {
    ScreenTitleBar(
        title = stringResource(R.string.modify_password_title),
        onBack = { navController.popBackStack() }
    )
}
