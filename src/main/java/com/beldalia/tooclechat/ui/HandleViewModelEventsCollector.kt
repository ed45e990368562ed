/*
 * Turns events from the view models into screen reactions. Registration validation failures show a
 * short snackbar with the matching text given to the constructor, and registration success
 * navigates to "message". An OtherError passes its code, with all the API error texts, to
 * verifyCode, and the returned text is shown. A generic OnError shows its own message. Because
 * showSnackbar suspends until the snackbar is dismissed or times out, emit does not return until
 * then, so events are handled one at a time in the order the flow sends them.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SnackbarDuration
import androidx.navigation.NavHostController
import com.beldalia.tooclechat.utils.RouteUtils
import com.beldalia.tooclechat.viewmodel.BaseViewEvent
import com.beldalia.tooclechat.viewmodel.RegisterViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes every user-visible string already resolved, so emit never looks up resources. Each
 * apiError text is handed to verifyCode unchanged.
 */
class HandleViewModelEventsCollector(
    private val scaffoldState: BottomSheetScaffoldState,

    // register
    private val privacyErrorText: String,
    private val invalidEmailText: String,
    private val invalidPasswordText: String,
    private val pwdNotMatchText: String,
    private val invalidLanguageText: String,

    private val navCtrl: NavHostController,

    private val apiError1100Text: String,
    private val apiError1102Text: String,
    private val apiError1104Text: String,
    private val apiError1105Text: String,
    private val apiError1106Text: String,
    private val apiError1107Text: String,
    private val apiError1108Text: String,
    private val apiError1109Text: String,
    private val apiError1111Text: String,
    private val apiErrorOtherText: String

) : FlowCollector<BaseViewEvent> {
    override suspend fun emit(event: BaseViewEvent) {
        // The branches are checked in order, so an event matching a specific branch never reaches
        // OnError. Any other event falls through to the empty else and is dropped without
        // feedback.
        when (event) {

            // register
            RegisterViewModel.RegisterViewEvent.InvalidConfirmPassword
                -> scaffoldState.snackbarHostState.showSnackbar(pwdNotMatchText, "  ", duration = SnackbarDuration.Short, withDismissAction = true)

            // Every snackbar uses the same two-space action label, short duration and dismiss
            // action.
            RegisterViewModel.RegisterViewEvent.InvalidLanguage
                -> scaffoldState.snackbarHostState.showSnackbar(invalidLanguageText, "  ", duration = SnackbarDuration.Short, withDismissAction = true)

            RegisterViewModel.RegisterViewEvent.InvalidLogin
                -> scaffoldState.snackbarHostState.showSnackbar(invalidEmailText, "  ", duration = SnackbarDuration.Short, withDismissAction = true)

            RegisterViewModel.RegisterViewEvent.InvalidPassword
                -> scaffoldState.snackbarHostState.showSnackbar(invalidPasswordText, "  ", duration = SnackbarDuration.Short, withDismissAction = true)

            RegisterViewModel.RegisterViewEvent.PrivacyError
                -> scaffoldState.snackbarHostState.showSnackbar(privacyErrorText, "  ", duration = SnackbarDuration.Short, withDismissAction = true)

            // Success shows no snackbar, so navigation starts as soon as the event arrives.
            RegisterViewModel.RegisterViewEvent.Success ->
                RouteUtils.navTo(navCtrl, "message")

            is RegisterViewModel.RegisterViewEvent.OtherError -> {
                // The error text shown here is whatever verifyCode returns for event.code from the
                // ten texts passed in.
                scaffoldState.snackbarHostState.showSnackbar(
                    verifyCode(apiError1100Text, apiError1102Text, apiError1104Text, apiError1105Text, apiError1106Text, apiError1107Text, apiError1108Text, apiError1109Text, apiError1111Text, apiErrorOtherText, event.code), "  ", duration = SnackbarDuration.Short, withDismissAction = true
                )
            }

            is BaseViewEvent.OnError -> {
                scaffoldState.snackbarHostState.showSnackbar(event.message, "  ", duration = SnackbarDuration.Short, withDismissAction = true)
            }

            else -> {}
        }
    }

    /** The texts come in code order, 1100, 1102, 1104 to 1109, 1111; other codes get the last. */
    private fun verifyCode(
        e1100: String, e1102: String, e1104: String, e1105: String, e1106: String,
        e1107: String, e1108: String, e1109: String, e1111: String, other: String, code: Int
    ): String = when (code) {
        1100 -> e1100
        1102 -> e1102
        1104 -> e1104
        1105 -> e1105
        1106 -> e1106
        1107 -> e1107
        1108 -> e1108
        1109 -> e1109
        1111 -> e1111
        else -> other
    }
}
