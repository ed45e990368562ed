/*
 * Builds the account registration screen in Jetpack Compose. It shows login, password,
 * confirmation and language fields whose values live in one saveable form-state object, a privacy
 * checkbox backed by the view model's state, and a create-account button that sends a register
 * action to the view model. Language choices come back from another route through this screen's
 * back stack entry saved-state handle and are copied into the form. Results flow back through the
 * view model's event stream, which HandleViewModelEvents collects and turns into snackbar messages
 * or navigation. FormTextField and CheckPrivacyAndUserAgreement are the building blocks the screen
 * lays out.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeGesturesPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RemoveRedEye
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.data.local.TokenManager
import com.beldalia.tooclechat.ui.theme.Background
import com.beldalia.tooclechat.ui.theme.Purple80
import com.beldalia.tooclechat.ui.theme.colorAccent
import com.beldalia.tooclechat.ui.theme.colorBorder
import com.beldalia.tooclechat.ui.theme.colorError
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.ui.theme.colorSecondaryText
import com.beldalia.tooclechat.ui.theme.colorSurfaceVariant
import com.beldalia.tooclechat.utils.RouteUtils
import com.beldalia.tooclechat.viewmodel.RegisterRequest
import com.beldalia.tooclechat.viewmodel.RegisterViewModel
import com.beldalia.tooclechat.viewmodel.RegisterViewModel.RegisterViewEvent
import com.beldalia.tooclechat.widget.ScreenTitleBar
import com.beldalia.tooclechat.widget.ToocleChatTextButton

/**
 * Flattens the form state into a six-item list so rememberSaveable can keep it across
 * configuration changes and process recreation. Restore reads the items back by index and passes
 * them to the constructor by position, so the save order and the constructor's parameter order
 * must match. Adding or reordering a field means changing both lambdas together. The casts expect
 * index 3 to hold an Int and every other index a String, exactly as saved here.
 */
private val RegisterFormStateSaver: Saver<RegisterFormState, Any> = listSaver(
    save = { s ->
        listOf(s.login, s.password, s.confirmPassword, s.gid, s.languageName, s.languageCode)
    },
    restore = { v ->
        RegisterFormState(
            v[0] as String,
            v[1] as String,
            v[2] as String,
            v[3] as Int,
            v[4] as String,
            v[5] as String
        )
    }
)

/**
 * Returns a value that animates from 0 to 1 over 1000 ms, started once when the composable first
 * enters composition. The caller reads animatable.value, so it recomposes on each animation frame.
 * The Animatable is only remembered, not saved, so the animation starts again from 0 after the
 * composable leaves and re-enters composition.
 */
@Composable
fun rememberLogoAnimationOffset(): Float {
    val animatable = remember { Animatable(0f) }
    LaunchedEffect(Unit) {
        animatable.animateTo(1f, animationSpec = tween(1000))
    }
    return animatable.value
}

/**
 * Edits never mutate the form; each one replaces formState with a copy, which recomposes the
 * fields that read it. The view model receives the values only when the create-account button is
 * pressed. The scaffold state is used only for the snackbars raised by HandleViewModelEvents.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RegisterScreen(
    scaffoldState: BottomSheetScaffoldState,
    navCtrl: NavHostController
) {
    val viewModel = hiltViewModel<RegisterViewModel>()
    // The initial language comes from TokenManager's stored code and name. If either lookup
    // returns null, the form falls back to "en" or "English"; the other fields use the form
    // state's defaults. Because of the custom saver, this initializer runs only when no saved
    // state exists, so a restored form keeps the user's edits instead of reading TokenManager
    // again.
    var formState by rememberSaveable(stateSaver = RegisterFormStateSaver) {
        mutableStateOf(
            RegisterFormState(
                languageCode = TokenManager.instance.getDataSync(TokenManager.lang) ?: "en",
                languageName = TokenManager.instance.getDataSync(TokenManager.languageName)
                    ?: "English",
            )
        )
    }

    // This is called on every composition, but its collection runs inside a LaunchedEffect, so
    // only one collector is active while the screen is shown.
    HandleViewModelEvents(viewModel, scaffoldState, navCtrl)

    val context = LocalContext.current
    // The entry is captured once at first composition, so it stays this screen's own entry after
    // navigating onward. The language results read below under "lang" and "code" are taken from
    // its saved-state handle.
    val backStackEntry = remember { navCtrl.currentBackStackEntry }
    // Observed as Compose state, so a value placed under "lang" retriggers the effect below. The
    // whole chain is null when there is no current entry.
    val langResult = backStackEntry?.savedStateHandle?.getLiveData<String>("lang")?.observeAsState()
    // Keyed on the observed value. When a language name arrives, it is copied into the form and
    // the key is removed from the handle, so the result is consumed once rather than applied again
    // later. A null value, including the state before any result arrives, leaves the form
    // unchanged.
    LaunchedEffect(langResult?.value) {
        if (langResult != null && langResult.value != null) {
            backStackEntry?.savedStateHandle?.remove<String>("lang")
            formState = formState.copy(
                languageName = langResult.value ?: "English"
            )
        }
    }

    val codeResult = backStackEntry?.savedStateHandle?.getLiveData<String>("code")?.observeAsState()
    // Same pattern for the language code. Name and code arrive under separate keys and are applied
    // by separate effects, so each one updates only its own form field.
    LaunchedEffect(codeResult?.value) {
        if (codeResult != null && codeResult.value != null) {
            backStackEntry?.savedStateHandle?.remove<String>("code")
            formState = formState.copy(
                languageCode = codeResult.value ?: "en"
            )
        }
    }

    // The view model's privacy flag is a MutableState<Boolean>; the checkbox below reads it and
    // writes to it directly.
    val privacy = viewModel.privacy

    //背景
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Background),
        contentAlignment = Alignment.TopStart
    ) {
        // Scrolls vertically so every field stays reachable on short screens or with the keyboard
        // open. safeGesturesPadding keeps the content out of system gesture areas.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .safeGesturesPadding()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ScreenTitleBar(
                stringResource(R.string.register_title),
                onBack = { navCtrl.popBackStack() }
            )
            Spacer(modifier = Modifier.height(32.dp))
            // Each field's label ends with a red asterisk marking it as required. onValueChange
            // copies the form state with the new value rather than mutating it.
            FormTextField(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                value = formState.login,
                onValueChange = { formState = formState.copy(login = it) },
                label = buildAnnotatedString {
                    append(stringResource(R.string.login_id))
                    withStyle(SpanStyle(color = colorError)) {
                        append("*")
                    }
                },
                placeholder = stringResource(R.string.enter_login_placeholder),
                maxLines = 1,
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next
                )
            )
            // Visibility toggle for the password field, saved so it survives configuration
            // changes; it starts hidden.
            val passwordShow = rememberSaveable {
                mutableStateOf(
                    false
                )
            }
            FormTextField(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                value = formState.password,
                onValueChange = {
                    formState = formState.copy(
                        password = it
                    )
                },
                label = buildAnnotatedString {
                    append(stringResource(R.string.password))
                    withStyle(SpanStyle(color = colorError)) {
                        append("*")
                    }
                },
                placeholder =
                    stringResource(R.string.enter_password_placeholder),
                maxLines = 1,
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Next
                ),
                visualTransformation = if (passwordShow.value) {
                    // When shown, the raw text is displayed. Otherwise
                    // PasswordVisualTransformation masks each character on screen while the stored
                    // value stays unchanged.
                    VisualTransformation.None
                } else {
                    PasswordVisualTransformation()
                },
                trailingIcon = {
                    if (formState.password.isNotEmpty()) {
                        // The eye icon is drawn only when the password is non-empty. Tapping it
                        // flips passwordShow, which recomposes the field with the other
                        // transformation.
                        val icon = if (passwordShow.value) {
                            Icons.Default.RemoveRedEye
                        } else {
                            Icons.Default.VisibilityOff
                        }
                        Icon(
                            icon,
                            contentDescription = null,
                            tint = colorOnSurface,
                            modifier = Modifier.clickable {
                                passwordShow.value = !passwordShow.value
                            }
                        )
                    }
                }
            )
            // The password rules text sits at the same 80% width as FormTextField, so it lines up
            // under the password field.
            Text(
                text = stringResource(R.string.password_hint),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth(0.8f)
                    .padding(top = 4.dp),
                color = colorSecondaryText,
                fontSize = 12.sp
            )
            // A separate toggle, so revealing the confirmation does not reveal the password, and
            // the other way round.
            val confirmPasswordShow = rememberSaveable {
                mutableStateOf(
                    false
                )
            }
            // Uses ImeAction.Default instead of Next because the control that follows, the
            // language picker, is not a text input.
            FormTextField(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                value = formState.confirmPassword,
                onValueChange = { formState = formState.copy(confirmPassword = it) },
                label = buildAnnotatedString {
                    append(stringResource(R.string.confirm_password))
                    withStyle(SpanStyle(color = colorError)) {
                        append("*")
                    }
                },
                placeholder =
                    stringResource(R.string.confirm_password_placeholder),
                maxLines = 1,
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Default
                ),
                visualTransformation = if (confirmPasswordShow.value) {
                    VisualTransformation.None
                } else {
                    PasswordVisualTransformation()
                },
                trailingIcon = {
                    if (formState.confirmPassword.isNotEmpty()) {
                        val icon = if (confirmPasswordShow.value) {
                            Icons.Default.RemoveRedEye
                        } else {
                            Icons.Default.VisibilityOff
                        }
                        Icon(
                            icon,
                            contentDescription = null,
                            tint = colorOnSurface,
                            modifier = Modifier.clickable {
                                confirmPasswordShow.value = !confirmPasswordShow.value
                            }
                        )
                    }
                }
            )

            // Label for the language picker. It is styled like FormTextField's labels and uses the
            // same 16 dp top gap, so the picker reads as one more form row.
            Text(
                text = buildAnnotatedString {
                    append(stringResource(R.string.choice_language))
                    withStyle(SpanStyle(color = colorError)) {
                        append("*")
                    }
                },
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth(0.8f)
                    .padding(top = 16.dp, bottom = 9.dp),
                color = colorOnSurface,
                style = MaterialTheme.typography.bodyMedium
            )
            // Tapping the box opens the "change_language" route; the chosen values return through
            // the saved-state keys handled above. clickable comes after padding, so the 9 dp inner
            // padding band is not part of this tap target.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth(0.8f)
                    .background(
                        color = colorSurfaceVariant,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .border(1.dp, colorBorder, RoundedCornerShape(8.dp))
                    .padding(9.dp)
                    .clickable { RouteUtils.navTo(navCtrl, "change_language") }
            ) {
                Text(
                    text = formState.languageName, // 这里返回的是用户选择的语言名
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterStart),
                    style = TextStyle(
                        color = colorOnSurface,
                        textAlign = TextAlign.Center
                    )
                )
                // The arrow icon has its own clickable that opens the same route as the
                // surrounding box.
                Icon(
                    painter = painterResource(R.drawable.ic_next),
                    contentDescription = null,
                    tint = colorOnSurface,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable {
                            RouteUtils.navTo(navCtrl, "change_language")
                        }
                )
            }
            // Link row for users who already have an account; tapping the accent text opens the
            // "login" route.
            Row(
                modifier = Modifier
                    .padding(
                        top = 32.dp,
                    )
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(R.string.have_account),
                    color = colorSecondaryText
                )
                Text(
                    text = stringResource(R.string.sign_in),
                    color = colorAccent,
                    modifier = Modifier.clickable {
                        RouteUtils.navTo(navCtrl, "login")
                    }
                )
            }
            Spacer(
                modifier = Modifier.height(40.dp)
            )
            // Sends the current form values to the view model as a Register action; the outcome
            // comes back as a view event. The RegisterRequest arguments are positional in the
            // order login, gid, password, confirmation, language code, which differs from the form
            // state's field order. The language name is not sent, only the code.
            ToocleChatTextButton(
                text = stringResource(R.string.create_account),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth(0.8f),
                onClick = {
                    viewModel.dispatch(
                        RegisterViewModel.RegisterAction.Register(
                            RegisterRequest(
                                formState.login,
                                formState.gid,
                                formState.password,
                                formState.confirmPassword,
                                formState.languageCode
                            )
                        )
                    )
                }
            )
            Spacer(
                modifier = Modifier.height(16.dp)
            )

            // Passes the view model's state object itself, so the checkbox writes straight into
            // it. The onCheckedChange lambda then assigns the same value to it again.
            CheckPrivacyAndUserAgreement(
                checked = privacy,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth(0.8f),
                onCheckedChange = { state ->
                    privacy.value = state
                },
                onPrivacyClick = {
                    RouteUtils.navTo(navCtrl, "privacy_policy")
                },
                onUserAgreementClick = {
                    RouteUtils.navTo(navCtrl, "user_agreement")
                }
            )
            Spacer(
                modifier = Modifier.height(16.dp)
            )
        }
    }
}

/**
 * Collects the view model's events and turns each into a snackbar message or a navigation. All
 * strings are resolved here during composition because stringResource is a composable call and
 * cannot run inside the collecting coroutine. verifyCode and the event branches capture these
 * resolved values.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HandleViewModelEvents(
    vm: RegisterViewModel,
    scaffoldState: BottomSheetScaffoldState,
    navCtrl: NavHostController
) {
    val privacyErrorText = stringResource(R.string.privacy_unchecked)
    val invalidEmailText = stringResource(R.string.invalid_email)
    val invalidPasswordText = stringResource(R.string.invalid_password)
    val pwdNotMatchText = stringResource(R.string.password_not_match)
    val invalidLanguageText = stringResource(R.string.language_empty)
    val apiError1100Text = stringResource(R.string.api_error_1100)
    val apiError1102Text = stringResource(R.string.api_error_1102)
    val apiError1104Text = stringResource(R.string.api_error_1104)
    val apiError1105Text = stringResource(R.string.api_error_1105)
    val apiError1106Text = stringResource(R.string.api_error_1106)
    val apiError1107Text = stringResource(R.string.api_error_1107)
    val apiError1108Text = stringResource(R.string.api_error_1108)
    val apiError1109Text = stringResource(R.string.api_error_1109)
    val apiError1111Text = stringResource(R.string.api_error_1111)
    val apiErrorOtherText = stringResource(R.string.api_error_other)

    // Maps a server error code to its localized message
    fun verifyCode(code: Int): String {
        // Codes without their own string fall to the generic message, for example 1101, 1103 or
        // 1110. So 1105 gives apiError1105Text, while 1110 gives apiErrorOtherText.
        return when (code) {
            1100 -> apiError1100Text
            1102 -> apiError1102Text
            1104 -> apiError1104Text
            1105 -> apiError1105Text
            1106 -> apiError1106Text
            1107 -> apiError1107Text
            1108 -> apiError1108Text
            1109 -> apiError1109Text
            1111 -> apiError1111Text
            else -> apiErrorOtherText
        }
    }

    // Keyed on the flow instance, so collection starts once and restarts only if the view model
    // exposes a different flow object. Collection stops when this composable leaves composition.
    LaunchedEffect(vm.viewEvent) {

        vm.viewEvent.collect { event ->
            when (event) {
                is RegisterViewEvent.OtherError -> {
                    // The event carries the server's error code. For example, 1104 shows
                    // apiError1104Text, while 1110 shows apiErrorOtherText.
                    val displayMessage = verifyCode(event.code)
                    RouteUtils.showSnackbar(scaffoldState, displayMessage)
                }

                is RegisterViewEvent.InvalidLanguage -> RouteUtils.showSnackbar(
                    scaffoldState,
                    invalidLanguageText
                )

                is RegisterViewEvent.InvalidConfirmPassword -> RouteUtils.showSnackbar(
                    scaffoldState,
                    pwdNotMatchText
                )

                is RegisterViewEvent.InvalidPassword -> RouteUtils.showSnackbar(
                    scaffoldState,
                    invalidPasswordText
                )

                is RegisterViewEvent.PrivacyError -> RouteUtils.showSnackbar(
                    scaffoldState,
                    privacyErrorText
                )

                is RegisterViewEvent.InvalidLogin -> RouteUtils.showSnackbar(
                    scaffoldState,
                    invalidEmailText
                )

                is RegisterViewEvent.Success -> {
                    // A successful registration goes straight to "message". Any event type not
                    // matched above falls into the empty else branch and is ignored.
                    RouteUtils.navTo(navCtrl, "message")
                }

                else -> {
                }

            }

        }
    }
}

/**
 * Preview of a single FormTextField with its own local state, so typing works in interactive
 * preview without a view model.
 */
@Preview
@Composable
fun TextLinePreview() {
    var text by remember { mutableStateOf("") }
    FormTextField(
        modifier = Modifier.fillMaxWidth(),
        value = text,
        onValueChange = { text = it },
        label = AnnotatedString("test"),
        placeholder = "1234",
        trailingIcon = {
            Icon(Icons.Default.RemoveRedEye, contentDescription = null)
        }
    )
}

/**
 * A labeled input: a column at 80% of the parent's width holding a 16 dp spacer, the label, a 9 dp
 * spacer and a 50 dp TextField with centered text. The caller owns the value and receives every
 * edit through onValueChange; nothing is stored here. The TextField's own container and indicator
 * colors are transparent, so the rounded background and border drawn by the modifiers form its
 * visible box.
 */
@Composable
fun FormTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    label: AnnotatedString,
    placeholder: String,
    maxLines: Int = Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null
) {
    // The 80% width is added after the caller's modifier, so screens only need to pass alignment.
    Column(
        modifier = modifier.fillMaxWidth(0.8f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(
            modifier = Modifier.height(16.dp)
        )
        Text(
            text = label,
            modifier = Modifier.fillMaxWidth(),
            color = colorOnSurface,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(
            modifier = Modifier.height(9.dp)
        )
        // The height is fixed at 50 dp, so the field does not grow with its content. singleLine =
        // true keeps input to one line.
        TextField(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .background(
                    color = colorSurfaceVariant,
                    shape = RoundedCornerShape(8.dp)
                )
                .border(1.dp, colorBorder, RoundedCornerShape(8.dp))
                .padding(horizontal = 16.dp),
            value = value,
            textStyle = TextStyle.Default.copy(
                color = colorOnSurface,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            ),
            placeholder = {
                BasicText(
                    modifier = Modifier.fillMaxWidth(),
                    text = placeholder,
                    style = TextStyle.Default.copy(
                        color = colorSecondaryText,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                )
            },
            singleLine = true,
            maxLines = maxLines,
            keyboardOptions = keyboardOptions,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            visualTransformation = visualTransformation,
            onValueChange = {
                onValueChange(it)
            },

            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                cursorColor = Purple80,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )
    }
}

/**
 * A checkbox followed by a sentence with two clickable links. On toggle it first writes the shared
 * MutableState, then saves the choice through TokenManager under its privacy key, then calls
 * onCheckedChange. The stored value is therefore updated before the caller is notified. The
 * sentence comes from a four-piece string array, and pieces 1 and 3 become the user agreement and
 * privacy policy links.
 */
@Composable
fun CheckPrivacyAndUserAgreement(
    checked: MutableState<Boolean>,
    modifier: Modifier = Modifier,
    onCheckedChange: (Boolean) -> Unit,
    onPrivacyClick: () -> Unit,
    onUserAgreementClick: () -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The unchecked box is transparent with an onSurface border. When checked, the box and
        // border use the accent color and the checkmark uses onSurface.
        Checkbox(
            checked = checked.value,
            onCheckedChange = {
                checked.value = it
                TokenManager.instance.saveData(TokenManager.privacy, it)
                onCheckedChange(it)
            },
            colors = CheckboxDefaults.colors().copy(
                checkedCheckmarkColor = colorOnSurface,
                checkedBoxColor = colorAccent,
                uncheckedBoxColor = Color.Transparent,
                checkedBorderColor = colorAccent,
                uncheckedBorderColor = colorOnSurface
            )
        )
        // Parts: plain text, user agreement link, plain text, privacy policy link
        val privacyTexts = stringArrayResource(R.array.privacy_check_text)
        // The array must hold at least four entries; indexing a shorter array throws. Each link is
        // a LinkAnnotation.Clickable with a listener, so a tap calls the supplied lambda instead
        // of opening a URL. The link style shows it underlined in the accent color.
        Text(
            text = buildAnnotatedString {
                append(privacyTexts[0])
                withLink(
                    LinkAnnotation.Clickable(
                        tag = "",
                        styles = TextLinkStyles(
                            style = SpanStyle(
                                color = colorAccent,
                                textDecoration = TextDecoration.Underline
                            )
                        ),
                        linkInteractionListener = { onUserAgreementClick() }
                    )
                ) {
                    append(privacyTexts[1])
                }
                append(privacyTexts[2])
                withLink(
                    LinkAnnotation.Clickable(
                        tag = "",
                        styles = TextLinkStyles(
                            style = SpanStyle(
                                color = colorAccent,
                                textDecoration = TextDecoration.Underline
                            )
                        ),
                        linkInteractionListener = { onPrivacyClick() }
                    )
                ) {
                    append(privacyTexts[3])
                }
            },
            color = colorOnSurface
        )
    }
}
