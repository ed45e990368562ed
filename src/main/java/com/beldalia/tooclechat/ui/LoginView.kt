/*
 * Builds the login screen: a logo, a gradient title, two input fields bound to LoginViewModel
 * state, and links to the forgot-password, register, privacy and user-agreement routes. Two
 * dialogs form a consent gate. On first composition a stored "has_agreed_terms" flag is read; the
 * AgreementDialog is shown unless that flag is true, and a disagreement leads to a ConfirmDialog.
 * The field text lives in the view model, which receives LoginAction dispatches. Error-code texts
 * are loaded during composition so that composable string lookups are never needed later.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RemoveRedEye
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.data.local.TokenManager
import com.beldalia.tooclechat.ui.theme.Background
import com.beldalia.tooclechat.ui.theme.ColorAccent
import com.beldalia.tooclechat.ui.theme.ColorAccentAlt
import com.beldalia.tooclechat.ui.theme.ColorBorder
import com.beldalia.tooclechat.ui.theme.ColorDisabled
import com.beldalia.tooclechat.ui.theme.ColorOnSurface
import com.beldalia.tooclechat.ui.theme.ColorSecondaryText
import com.beldalia.tooclechat.ui.theme.ColorSurface
import com.beldalia.tooclechat.ui.theme.ColorSurfaceVariant
import com.beldalia.tooclechat.ui.theme.Purple80
import com.beldalia.tooclechat.ui.theme.ToocleChatTheme
import com.beldalia.tooclechat.utils.RouteUtils
import com.beldalia.tooclechat.viewmodel.LoginViewModel
import com.beldalia.tooclechat.widget.ToocleChatTextButton
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

/**
 * Terms dialog: its texts come from one string array read by fixed index, and its four buttons
 * only forward to the caller's lambdas, so all state changes and navigation stay in LoginView.
 */
@Composable
fun AgreementDialog(
    onAgree: () -> Unit,
    onDisagree: () -> Unit,
    onViewUserAgreement: () -> Unit,
    onViewPrivacyPolicy: () -> Unit
) {
    // Indices used: 0 title, 1 intro, 2 to 4 the three small paragraphs, 5 the agree label, 6 the
    // disagree label; the array must hold at least seven entries, or indexing throws when the
    // dialog composes.
    val content = stringArrayResource(id = R.array.welcom_dialog)
    // The empty onDismissRequest means a back press or an outside tap cannot close the dialog, so
    // one of the buttons must be used.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            Button(
                onClick = onAgree,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = ColorAccent,
                    disabledContainerColor = ColorDisabled,
                )
            ) {
                Text(
                    content[5],
                    color = ColorOnSurface,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        },
        dismissButton = {
            Button(
                onClick = onDisagree,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    contentColor = ColorSecondaryText,
                ),
                border = BorderStroke(1.dp, ColorDisabled)
            ) {
                Text(
                    content[6],
                    color = ColorSecondaryText,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        },
        title = {
            Text(
                content[0],  // title
                color = ColorOnSurface,
                style = MaterialTheme.typography.titleLarge,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )
        },
        text = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.verticalScroll(rememberScrollState())
            ) {
                Text(
                    content[1],
                    color = ColorSecondaryText,
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.padding(bottom = 16.dp),
                )
                Text(
                    content[2],
                    color = ColorSecondaryText,
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.padding(vertical = 4.dp),
                )
                Text(
                    content[3],
                    color = ColorSecondaryText,
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.padding(vertical = 4.dp),
                )
                Text(
                    content[4],
                    color = ColorSecondaryText,
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.padding(vertical = 4.dp),
                )
                // Puts a 16dp gap between the scrolling text and the two document links below it.
                Spacer(modifier = Modifier.height(16.dp))
                // SpaceEvenly leaves equal gaps around both links, so they stay centred as a pair
                // across the dialog width.
                Row(
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    TextButton(
                        onClick = onViewUserAgreement
                    ) {
                        Text(stringResource(R.string.user_aggreement))
                    }
                    TextButton(
                        onClick = onViewPrivacyPolicy
                    ) {
                        Text(stringResource(R.string.privacy_policy))
                    }
                }
            }
        },
        shape = RoundedCornerShape(16.dp),
        containerColor = ColorSurface,
        tonalElevation = 0.dp,
    )
}

/**
 * Second-step dialog shown after a disagreement; like AgreementDialog, it only forwards clicks and
 * cannot be dismissed any other way.
 */
@Composable
fun ConfirmDialog(
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    // Indices used: 0 title, 1 confirm label, 2 cancel label; the array needs at least three
    // entries.
    val content = stringArrayResource(id = R.array.confirm_dialog)
    // The confirm button uses the secondary text colour and the cancel button uses the accent
    // colour, so cancel is the button that stands out.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            Button(
                onClick = onConfirm,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = ColorSecondaryText,
                    disabledContainerColor = ColorDisabled,
                )
            ) {
                Text(content[1])
            }
        },
        dismissButton = {
            Button(
                onClick = onCancel,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = ColorAccent,
                    disabledContainerColor = ColorDisabled,
                )
            ) {
                Text(content[2])
            }
        },
        title = {
            // Title
            Text(
                text = content[0],
                color = ColorOnSurface,
                style = MaterialTheme.typography.bodyMedium,
            )
        },
        shape = RoundedCornerShape(16.dp),
        containerColor = ColorSurface,
        tonalElevation = 0.dp
    )
}

/**
 * Reusable single-line field. The caller owns the text through value and onValueChange, while the
 * field keeps only its own show-password toggle; password switches the masking, the eye icon, the
 * keyboard type and the IME action together.
 */
@Composable
fun InputLine(
    value: String,
    placeholder: String,
    label: String = "",
    password: Boolean = false,
    textAlign: TextAlign = TextAlign.Center,
    onValueChange: (String) -> Unit
) {
    // Local to each InputLine call and lost when the field leaves composition, so a password field
    // always starts masked.
    var passwordVisible by remember { mutableStateOf(false) }
    // Passing this source with indication = null makes a tap on the eye icon toggle visibility
    // with no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Modifier order matters here: the outer 50dp padding insets the field from the screen,
    // background and border are drawn inside that inset, and the inner 16dp padding keeps the text
    // off the border; testTag uses label, which defaults to an empty string.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .padding(horizontal = 50.dp)
            .fillMaxWidth()
            .testTag(label)
            .background(
                color = ColorSurfaceVariant,
                shape = RoundedCornerShape(8.dp),
            )
            .border(1.dp, ColorBorder, RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp),
        textStyle = TextStyle(
            color = ColorOnSurface,
            fontSize = 14.sp,
            textAlign = textAlign
        ),
        shape = RoundedCornerShape(8.dp),
        placeholder = {
            Text(
                text = placeholder,
                color = ColorSecondaryText,
                fontSize = 14.sp,
                textAlign = textAlign,
                modifier = Modifier.fillMaxWidth(),
            )
        },
        singleLine = true,
        trailingIcon = {
            if (password) {
                // The trailing slot is filled only for password fields, so the login field shows
                // no icon.
                Icon(
                    imageVector = if (passwordVisible) {
                        Icons.Default.RemoveRedEye
                    } else {
                        Icons.Default.VisibilityOff
                    },
                    contentDescription = null,
                    modifier = Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null
                    ) {
                        // Flipping this state recomposes the field, which swaps both the icon and
                        // the visualTransformation below.
                        passwordVisible = !passwordVisible
                    },
                    tint = ColorOnSurface,
                )
            }
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = if (password) KeyboardType.Password else KeyboardType.Email,
            imeAction = if (password) ImeAction.Done else ImeAction.Next
        ),
        visualTransformation = if (password && !passwordVisible) {
            // Masks the text only when password is true and the toggle is off; a login field
            // (password = false) is never masked.
            PasswordVisualTransformation()
        } else {
            VisualTransformation.None
        },
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            cursorColor = Purple80,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
        ),
    )
}

/**
 * Renders the same two fields as LoginView, writing each keystroke straight into model.login and
 * model.password.
 */
@Composable
private fun LoginByPassword(model: LoginViewModel) {
    InputLine(
        value = model.login.value,
        placeholder = stringResource(R.string.email_or_toocleid),
        label = "login_input",
        password = false,
        textAlign = TextAlign.Center,
        onValueChange = { model.login.value = it }
    )

    Spacer(modifier = Modifier.height(18.dp))

    InputLine(
        value = model.password.value,
        placeholder = stringResource(R.string.password),
        label = "password_input",
        password = true,
        textAlign = TextAlign.Center,
        onValueChange = { model.password.value = it }
    )
}

/**
 * Screen entry point. It reads state from the Hilt view model, runs three effects (legal-document
 * prewarm, consent check, event collection), lays out the form, and then shows whichever consent
 * dialog its flags select.
 */
@Composable
fun LoginView(navCtrl: NavHostController, scaffoldState: BottomSheetScaffoldState) {
    // hiltViewModel returns the instance scoped to the current navigation entry, so field text
    // survives recomposition.
    val vm = hiltViewModel<LoginViewModel>()
    val context = LocalContext.current

    // ViewModel 中的状态
    val checked = vm.privacy
    // login and passwd are state holders; reading .value inside the InputLine calls below is what
    // recomposes the fields as the user types.
    val login = vm.login
    val passwd = vm.password


    // 字符串常量预加载
    val emptyPasswordText = stringResource(R.string.empty_password)
    // stringResource and stringArrayResource are composable, so every text that may be needed
    // later inside a coroutine, such as the event collector, has to be resolved here during
    // composition.
    val emptyLoginText = stringResource(R.string.empty_login)
    val pwdErrorText = stringArrayResource(R.array.password_error)
    val privacyUncheckedText = stringResource(R.string.privacy_unchecked)
    val apiError1001Text = stringResource(R.string.api_error_1001)
    val apiError1002Text = stringResource(R.string.api_error_1002)
    val apiError1003Text = stringResource(R.string.api_error_1003)
    val apiError1004Text = stringResource(R.string.api_error_1004)
    val apiError1005Text = stringResource(R.string.api_error_1005)
    val apiError1006Text = stringResource(R.string.api_error_1006)
    val apiError1007Text = stringResource(R.string.api_error_1007)
    val apiError1008Text = stringResource(R.string.api_error_1008)
    val apiError1009Text = stringResource(R.string.api_error_1009)
    val otherErrorText = stringResource(R.string.api_error_other)

    // 将接口错误码映射为提示文案
    fun verifyCode(code: Int): String = when (code) {
        // Example: verifyCode(1004) returns apiError1004Text, while any code outside 1001..1009,
        // such as 0 or 2000, falls through to otherErrorText.
        1001 -> apiError1001Text
        1002 -> apiError1002Text
        1003 -> apiError1003Text
        1004 -> apiError1004Text
        1005 -> apiError1005Text
        1006 -> apiError1006Text
        1007 -> apiError1007Text
        1008 -> apiError1008Text
        1009 -> apiError1009Text
        else -> otherErrorText
    }

    // This scope is tied to LoginView's composition, so work launched in it is cancelled when the
    // screen leaves.
    val scope = rememberCoroutineScope()
    // 声明对话框显示状态
    var showAgreementDialog by remember { mutableStateOf(false) }
    // 声明确认对话框显示状态
    var showConfirmDialog by remember { mutableStateOf(false) }
    var showWelcome by remember { mutableStateOf(false) }  // 是否显示欢迎信息

    val accent = ColorAccent

    // 预加载法律文档
    LaunchedEffect(accent) {
        // Keyed on accent, so this runs once on entry and again only if the accent value itself
        // differs on a later composition.
        prewarmLegalDocs(context, accent)
    }

    LaunchedEffect(Unit) {
        // Keyed on Unit, so it runs each time LoginView enters composition. A null result (flag
        // never stored) and false both open the dialog, so only a stored true skips it.
        val agreed = TokenManager.getInstance().getDataSync(booleanPreferencesKey("has_agreed_terms"))
        if (agreed == false) showAgreementDialog = true
        else if (agreed == null) showAgreementDialog = true
    }

    // 收集事件流
    LaunchedEffect(vm.viewEvent) {
        // collect suspends for as long as the effect lives and restarts only if vm.viewEvent
        // returns a different flow instance.
        vm.viewEvent.collect { event ->
            when (event) {
                // The handling lives in LoginEventCollector, which gets every text resolved above.
                else -> LoginEventCollector(
                    scaffoldState, privacyUncheckedText, emptyLoginText, emptyPasswordText, navCtrl,
                    pwdErrorText, apiError1001Text, apiError1002Text, apiError1003Text,
                    apiError1004Text, apiError1005Text, apiError1006Text, apiError1007Text,
                    apiError1008Text, apiError1009Text, otherErrorText
                ).emit(event)
            }
        }
    }

    // The whole form scrolls vertically, so small screens or an open keyboard do not cut off the
    // lower links.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Background)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Spacer(modifier = Modifier.weight(0.8f))

        // Logo图片
        Image(
            painter = painterResource(id = R.drawable.logo),
            contentDescription = "",
            modifier = Modifier.width(116.dp)
        )

        // The measurer is remembered, so the same instance is reused on every redraw of the title.
        val textMeasurer = rememberTextMeasurer()
        val textBase = AnnotatedString("ToocleChat")
        val textStyle = MaterialTheme.typography
            .headlineMedium
            .copy(fontSize = 24.sp)

        // 渐变色文字
        Spacer(modifier = Modifier.height(1.dp))
        // The base Text is transparent, 32sp and bold and only reserves layout space.
        // drawWithContent never calls drawContent, so what appears is the 28sp copy drawn with a
        // linear gradient from ColorAccent to ColorAccentAlt inside the 10dp padding.
        Text(
            text = "ToocleChat",
            modifier = Modifier
                .padding(10.dp)
                .drawWithContent {
                    drawText(
                        textMeasurer = textMeasurer,
                        text = textBase,
                        style = textStyle.copy(
                            brush = Brush.linearGradient(
                                colors = listOf(ColorAccent, ColorAccentAlt)
                            ),
                            fontSize = 28.sp
                        )
                    )
                },
            color = Color.Transparent,
            fontSize = 32.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = (-0.3).sp,
            lineHeight = 34.sp
        )

        Spacer(modifier = Modifier.height(1.dp))

        // 副标题
        Text(
            text = stringResource(R.string.slogan),
            modifier = Modifier.widthIn(max = 280.dp),
            color = ColorSecondaryText,
            fontSize = 16.sp,
            lineHeight = 23.sp,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.weight(0.2f))

        // Same field pair as LoginByPassword, bound to the state holders captured above; the
        // labels double as test tags.
        InputLine(
            value = login.value,
            placeholder = stringResource(R.string.email_or_toocleid),
            label = "login_input",  // 对应测试标签
            password = false,
            textAlign = TextAlign.Center,
            onValueChange = { login.value = it }
        )

        Spacer(modifier = Modifier.height(18.dp))

        InputLine(
            value = passwd.value,
            placeholder = stringResource(R.string.password),
            label = "password_input",  // 对应测试标签
            password = true,
            textAlign = TextAlign.Center,
            onValueChange = { passwd.value = it }
        )

        Spacer(modifier = Modifier.weight(0.1f))
        // The whole text is the tap target and opens the modify_password route.
        Text(
            text = stringResource(R.string.forget_password),
            color = ColorOnSurface,
            fontSize = 16.sp,
            modifier = Modifier
                .padding(top = 10.dp)
                .clickable {
                    RouteUtils.navTo(navCtrl, "modify_password")
                }
        )

        Spacer(modifier = Modifier.weight(0.2f))
        // The action depends on vm.loginByPassword at click time: true dispatches LoginByPassword,
        // false dispatches LoginByCode.
        ToocleChatTextButton(
            text = stringResource(R.string.login),
            onClick = {
                vm.dispatch(
                    if (vm.loginByPassword.value) LoginViewModel.LoginAction.LoginByPassword
                    else LoginViewModel.LoginAction.LoginByCode
                )
            },
            modifier = Modifier
                .padding(horizontal = 50.dp)
                .fillMaxWidth(),
        )

        Spacer(modifier = Modifier.weight(0.1f))
        // Tapping anywhere on this button opens the register route.
        TextButton(
            onClick = {
                RouteUtils.navTo(navCtrl, "register")
            },
            modifier = Modifier
                .padding(horizontal = 50.dp)
        ) {
            Column(
                verticalArrangement = Arrangement.Center
            ) {
                Row { registerText() }
            }

        }

        Spacer(Modifier.height(16.dp))

        // Arguments are positional: the privacy state from the view model, a plain Modifier, an
        // empty lambda, then the privacy_policy and user_agreement navigations, so swapping the
        // last two would swap which route each link opens.
        CheckPrivacyAndUserAgreement(
            checked,
            Modifier,
            { },
            { RouteUtils.navTo(navCtrl, "privacy_policy") },
            { RouteUtils.navTo(navCtrl, "user_agreement") }
        )

        Spacer(Modifier.weight(1f))
    }

    // The dialogs are declared after the Column; AlertDialog draws in its own window above the
    // form, so its place in the tree does not affect layout.
    if (showAgreementDialog) {
        // Each view callback hides the dialog before navigating away. When the user returns,
        // LoginView recomposes from scratch, the Unit-keyed check runs again, and the dialog
        // reopens unless the stored flag is true.
        AgreementDialog(
            onAgree = {
                showAgreementDialog = false
                showWelcome = true
                scope.launch {
                    saveAgreedTerms()
                }
            },
            onDisagree = {
                showAgreementDialog = false
                showConfirmDialog = true
            },
            onViewUserAgreement = {
                showAgreementDialog = false
                RouteUtils.navTo(navCtrl, "user_agreement")
            },
            onViewPrivacyPolicy = {
                showAgreementDialog = false
                RouteUtils.navTo(navCtrl, "privacy_policy")
            }
        )
    }

    // 第二次对话
    if (showConfirmDialog) {
        // Confirming calls exitProcess(0), which ends the whole app process at once. Cancelling
        // clears both dialog flags and stores has_agreed_terms as true, so the check above skips
        // the dialog on later entries.
        ConfirmDialog(
            onConfirm = {
                exitProcess(0)
            },
            onCancel = {
                showConfirmDialog = false
                showAgreementDialog = false
                showWelcome = true
                TokenManager.getInstance().saveData(booleanPreferencesKey("has_agreed_terms"), true)
            }
        )
    }
}

/**
 * Preview that wraps LoginView in ToocleChatTheme with a fresh nav controller and bottom-sheet
 * scaffold state.
 */
@Composable
@Preview
fun SignInPreview() {
    val navController = rememberNavController()
    val scaffoldState = rememberBottomSheetScaffoldState()
    ToocleChatTheme {
        LoginView(navCtrl = navController, scaffoldState = scaffoldState)
    }
}
