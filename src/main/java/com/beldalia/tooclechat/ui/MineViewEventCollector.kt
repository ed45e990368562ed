/*
 * Turns view events from MineViewModel and the shared base events into UI reactions: it sets a
 * token-error dialog flag, restarts MainActivity in a cleared task, shows a snackbar, or navigates
 * to the login route. The caller passes in the context, scaffold state, navigation controller,
 * dialog state and already-localized texts, so emit only has to branch on the event type. emit
 * suspends while a snackbar is on screen, so the next event from the flow is not collected until
 * that snackbar is dismissed or times out.
 */
package com.beldalia.tooclechat.ui

import android.content.Context
import android.content.Intent

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.beldalia.tooclechat.MainActivity
import com.beldalia.tooclechat.utils.RouteUtils
import com.beldalia.tooclechat.viewmodel.BaseViewEvent
import com.beldalia.tooclechat.viewmodel.MineViewModel

import kotlinx.coroutines.flow.FlowCollector

internal class MineViewEventCollector(
    private val context: Context,
    private val scaffoldState: BottomSheetScaffoldState,
    private val successText: String,
    private val navCtrl: NavHostController,
    private val tokenErrorDialog: MutableState<Boolean>,
    private val apiError401: String,
    private val apiError1000: String,
    private val apiError1001: String,
    private val apiError1002: String,
    private val apiError1008: String,
    private val apiErrorOther: String
) : FlowCollector<BaseViewEvent> {
    override suspend fun emit(value: BaseViewEvent) {
        when (value) {
            BaseViewEvent.TokenError, BaseViewEvent.UnLogin -> {
                // The dialog state belongs to the caller, so setting this flag is the only effect
                // of either event.
                tokenErrorDialog.value = true
            }

            MineViewModel.ViewEvent.UpdateLanguageSuccess -> {
                //切换语言要刷新界面重启应用
                val intent = Intent(
                    context,
                    MainActivity::class.java
                )
                // CLEAR_TASK only works together with NEW_TASK. Together they drop the current
                // task, so no activity from before the language change stays on the back stack.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                context.startActivity(intent)
            }

            MineViewModel.ViewEvent.DeleteLoginSuccess -> {
                // showSnackbar suspends until the snackbar leaves the screen.
                scaffoldState.snackbarHostState.showSnackbar(
                    message = successText,
                    actionLabel = "ok",
                    duration = SnackbarDuration.Short
                )
                // Navigation to login happens however the snackbar leaves: timed out, dismissed,
                // or "ok" tapped.
                RouteUtils.navTo(navCtrl, "login", clearBackStack = true)
            }

            is MineViewModel.ViewEvent.DeleteLoginFailed -> {
                // The failure code goes to verifyCode together with all the localized error texts
                // to choose the message.
                val tip = verifyCode(
                    apiError401, apiError1000, apiError1001, apiError1002,
                    apiError1008, apiErrorOther, value.code
                )
                scaffoldState.snackbarHostState.showSnackbar(
                    message = tip,
                    withDismissAction = true,
                    actionLabel = "  ",
                    duration = SnackbarDuration.Short
                )
            }

            is BaseViewEvent.OnError -> {
                // The error's own message is shown as it is, with no code lookup.
                scaffoldState.snackbarHostState.showSnackbar(
                    message = value.message,
                    withDismissAction = true,
                    actionLabel = "  ",
                    duration = SnackbarDuration.Short
                )
            }

            is BaseViewEvent.OtherError -> {
                // A 401 shows the token dialog and returns before verifyCode, so no snackbar
                // appears. Other codes go through the same message lookup as a failed login
                // deletion.
                if (value.code == 401) {
                    tokenErrorDialog.value = true
                    return
                }
                val errorMsg = verifyCode(
                    apiError401, apiError1000, apiError1001, apiError1002,
                    apiError1008, apiErrorOther, value.code
                )
                scaffoldState.snackbarHostState.showSnackbar(
                    message = errorMsg,
                    withDismissAction = true,
                    actionLabel = "  ",
                    duration = SnackbarDuration.Short
                )
            }

            else -> {}
        }
    }

    /** The texts come in code order: 401, 1000, 1001, 1002, 1008; any other code gets the last. */
    private fun verifyCode(
        e401: String, e1000: String, e1001: String, e1002: String, e1008: String, other: String,
        code: Int
    ): String = when (code) {
        401 -> e401
        1000 -> e1000
        1001 -> e1001
        1002 -> e1002
        1008 -> e1008
        else -> other
    }
}
