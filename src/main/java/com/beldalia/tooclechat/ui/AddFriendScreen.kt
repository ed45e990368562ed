/*
 * Shows a screen where the user types an account name and submits it through AddFriendViewModel,
 * which holds the typed text, the canSubmit flag and a stream of view events. Each keystroke goes
 * to onAccountChange and comes back as model.account, and submitting happens from either the
 * keyboard Done action or the button. A LaunchedEffect collects the model's events and turns each
 * one into a snackbar on the shared scaffold, using messageOf to map API error codes to localized
 * strings. A successful add shows a confirmation and then returns to the previous screen.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeGesturesPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.ui.theme.background
import com.beldalia.tooclechat.ui.theme.colorOnAccent
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.ui.theme.colorPrimary
import com.beldalia.tooclechat.ui.theme.colorSecondaryText
import com.beldalia.tooclechat.ui.theme.colorSurface
import com.beldalia.tooclechat.viewmodel.AddFriendViewModel
import com.beldalia.tooclechat.viewmodel.BaseViewEvent
import com.beldalia.tooclechat.widget.ScreenTitleBar

@Composable
fun AddFriendScreen(navCtrl: NavHostController, scaffoldState: BottomSheetScaffoldState) {
    val model: AddFriendViewModel = hiltViewModel()
    // The strings are resolved here, during composition, because stringResource is composable and
    // can't be called inside the coroutine that collects events below.
    val errOther = stringResource(R.string.api_error_other)
    val err401 = stringResource(R.string.api_error_401)
    val success = stringResource(R.string.success)
    val err1401 = stringResource(R.string.api_error_1401)
    val err1402 = stringResource(R.string.api_error_1402)
    val err1403 = stringResource(R.string.api_error_1403)
    val err1404 = stringResource(R.string.api_error_1404)
    val err1405 = stringResource(R.string.api_error_1405)

    // The effect is keyed on the event flow, so collection starts once and restarts only if the
    // model exposes a different flow. It is cancelled when the screen leaves composition.
    LaunchedEffect(model.viewEvent) {
        // Events are handled one at a time, and showSnackbar suspends until its snackbar is
        // dismissed or times out, so later events wait their turn. UnLogin and TokenError both
        // show the generic errOther text, while OtherError maps its numeric code.
        model.viewEvent.collect { ev ->
            when (ev) {
                is BaseViewEvent.UnLogin,
                is BaseViewEvent.TokenError -> scaffoldState.snackbarHostState.showSnackbar(
                    errOther,
                    "  ",
                    duration = SnackbarDuration.Short
                )

                is BaseViewEvent.OtherError -> scaffoldState.snackbarHostState.showSnackbar(
                    messageOf(
                        err401,
                        err1401,
                        err1402,
                        err1403,
                        err1404,
                        err1405,
                        errOther,
                        ev.code
                    ),
                    "  ",
                    true,
                    SnackbarDuration.Short
                )

                is BaseViewEvent.OnError -> scaffoldState.snackbarHostState.showSnackbar(
                    ev.message,
                    "  ",
                    true,
                    SnackbarDuration.Short
                )

                is AddFriendViewModel.Event.Added -> {
                    // This call suspends until the short snackbar ends or is dismissed, so the
                    // back navigation below runs only after the confirmation has been shown.
                    scaffoldState.snackbarHostState.showSnackbar(
                        success,
                        "ok",
                        false,
                        SnackbarDuration.Short
                    )
                    navCtrl.popBackStack()
                }

                else -> {}
            }
        }
    }

    // The flag gates only the button's clickable; the keyboard Done action calls submit directly.
    val canSubmit = model.canSubmit
    val inputHint = stringResource(R.string.add_friend_account_placeholder)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(background)
            .safeGesturesPadding()
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ScreenTitleBar(stringResource(R.string.add_friend), onBack = { navCtrl.popBackStack() })
        Spacer(Modifier.height(26.dp))
        // The field is controlled: its value is always model.account, and every edit goes through
        // onAccountChange, so the text shown is whatever the model stores.
        BasicTextField(
            model.account,
            model::onAccountChange,
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 9.dp)
                .height(35.dp),
            textStyle = TextStyle(
                color = colorOnSurface,
                fontSize = 15.sp,
                textAlign = TextAlign.Center
            ),
            cursorBrush = SolidColor(colorPrimary),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { model.submit() }),
            singleLine = true
        ) { innerTextField ->
            Box(
                Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(3.dp))
                    .background(colorSurface),
                contentAlignment = Alignment.Center
            ) {
                // The hint and the inner field share one centered Box and overlap, so the hint is
                // drawn only while the account is empty. This keeps it from showing behind typed
                // text.
                if (model.account.isEmpty()) {
                    Text(
                        text = inputHint,
                        Modifier.fillMaxWidth(),
                        color = colorSecondaryText,
                        fontSize = 15.sp,
                        textAlign = TextAlign.Center,
                        maxLines = 1
                    )
                }
                innerTextField()
            }
        }
        Spacer(Modifier.height(27.dp))
        // Clipping comes before background and clickable, so both the fill and the press ripple
        // follow the rounded corners.
        Box(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 9.dp)
                .height(35.dp)
                .clip(RoundedCornerShape(3.dp))
                .background(colorPrimary)
                .clickable(enabled = canSubmit) {
                    // Clicks reach submit only while canSubmit is true; otherwise the modifier
                    // ignores taps but the button still looks the same.
                    model.submit()
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                stringResource(R.string.submit),
                color = colorOnAccent,
                fontSize = 15.sp,
                maxLines = 1
            )
        }
    }
}

/** Picks the message for an API error code, falling back to the generic one. */
private fun messageOf(
    err401: String,
    err1401: String,
    err1402: String,
    err1403: String,
    err1404: String,
    err1405: String,
    errOther: String,
    code: Int
): String {
    // Only the six listed codes have their own message. For example, 1403 returns err1403, while
    // 500 or 0 falls through to errOther.
    return when (code) {
        401 -> err401
        1401 -> err1401
        1402 -> err1402
        1403 -> err1403
        1404 -> err1404
        1405 -> err1405
        else -> errOther
    }
}
