/*
 * Turns events from the login view model, and generic view events, into short snackbars on the
 * bottom-sheet scaffold, or into navigation once login succeeds. Every text arrives already
 * resolved through the constructor, so the collector only chooses which one to show. Because
 * showSnackbar suspends until the snackbar is dismissed or times out, each emit finishes before
 * the flow delivers the next event, so messages queue rather than overlap. Events it does not
 * recognise are ignored.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SnackbarDuration
import androidx.navigation.NavHostController
import com.beldalia.tooclechat.utils.RouteUtils

internal class LoginEventCollector(
    private val scaffoldState: BottomSheetScaffoldState,
    private val privacyUncheckedText: String,
    private val emptyLoginText: String,
    private val emptyPasswordText: String,
    private val navCtrl: NavHostController,
    private val pwdErrorText: Array<String>,
    private val apiError1001Text: String,
    private val apiError1002Text: String,
    private val apiError1003Text: String,
    private val apiError1004Text: String,
    private val apiError1005Text: String,
    private val apiError1006Text: String,
    private val apiError1007Text: String,
    private val apiError1008Text: String,
    private val apiError1009Text: String,
    private val otherErrorText: String,
) : kotlinx.coroutines.flow.FlowCollector<com.beldalia.tooclechat.viewmodel.BaseViewEvent> {

    override suspend fun emit(value: com.beldalia.tooclechat.viewmodel.BaseViewEvent) {
        when (value) {
            com.beldalia.tooclechat.viewmodel.LoginViewModel.LoginEvent.PrivacyUnChecked -> {
                // Every branch calls showSnackbar with the message, an action label of two spaces,
                // a dismiss action enabled, and a short duration.
                scaffoldState.snackbarHostState.showSnackbar(
                    privacyUncheckedText,
                    "  ",
                    true,
                    SnackbarDuration.Short
                )
            }

            com.beldalia.tooclechat.viewmodel.LoginViewModel.LoginEvent.LoginVerifyFailed -> {
                scaffoldState.snackbarHostState.showSnackbar(
                    emptyLoginText,
                    "  ",
                    true,
                    SnackbarDuration.Short
                )
            }

            com.beldalia.tooclechat.viewmodel.LoginViewModel.LoginEvent.PasswordVerifyFailed -> {
                scaffoldState.snackbarHostState.showSnackbar(
                    emptyPasswordText,
                    "  ",
                    true,
                    SnackbarDuration.Short
                )
            }

            com.beldalia.tooclechat.viewmodel.LoginViewModel.LoginEvent.LoginSuccess -> {
                // With no earlier back-stack entry, login is the start screen, so it goes to the
                // message route. Otherwise, if the previous route is among those that routesFor
                // gives for register, it also goes to message rather than back to registration.
                // Any other caller is popped back to.
                if (navCtrl.previousBackStackEntry == null) {
                    RouteUtils.navTo(navCtrl, "message")
                } else {
                    val targets = routesFor("register")
                    val previousRoute = navCtrl.previousBackStackEntry?.destination?.route
                    if (previousRoute in targets) {
                        RouteUtils.navTo(navCtrl, "message")
                    } else {
                        navCtrl.popBackStack()
                    }
                }
            }

            is com.beldalia.tooclechat.viewmodel.LoginViewModel.LoginEvent.LoginFailed -> {
                // Codes 1001 to 1005 are passed to verifyCode along with every error text. Any
                // other code is read as a wrong password and shows the remaining tries: for
                // example, left = 3 gives pwdErrorText[0] + " 3 " + pwdErrorText[1]. So
                // pwdErrorText must hold at least two elements.
                val message = if (value.code in 1001..1005) {
                    verifyCode(
                        apiError1001Text,
                        apiError1002Text,
                        apiError1003Text,
                        apiError1004Text,
                        apiError1005Text,
                        apiError1006Text,
                        apiError1007Text,
                        apiError1008Text,
                        apiError1009Text,
                        otherErrorText,
                        value.code
                    )
                } else {
                    pwdErrorText[0] + " " + value.left + " " + pwdErrorText[1]
                }
                scaffoldState.snackbarHostState.showSnackbar(message, "  ", true, SnackbarDuration.Short)
            }

            is com.beldalia.tooclechat.viewmodel.BaseViewEvent.OnError -> {
                // The message carried by the event is shown unchanged.
                scaffoldState.snackbarHostState.showSnackbar(value.message, "  ", true, SnackbarDuration.Short)
            }

            is com.beldalia.tooclechat.viewmodel.BaseViewEvent.OtherError -> {
                // Unlike LoginFailed, any code reaches verifyCode here, with no range check first.
                scaffoldState.snackbarHostState.showSnackbar(
                    verifyCode(
                        apiError1001Text,
                        apiError1002Text,
                        apiError1003Text,
                        apiError1004Text,
                        apiError1005Text,
                        apiError1006Text,
                        apiError1007Text,
                        apiError1008Text,
                        apiError1009Text,
                        otherErrorText,
                        value.code
                    ), "  ", true, SnackbarDuration.Short
                )
            }

            else -> Unit
        }
    }

    /** The texts come in code order, 1001 to 1009; any other code gets the generic text. */
    private fun verifyCode(
        e1001: String, e1002: String, e1003: String, e1004: String, e1005: String,
        e1006: String, e1007: String, e1008: String, e1009: String, other: String, code: Int
    ): String = when (code) {
        1001 -> e1001
        1002 -> e1002
        1003 -> e1003
        1004 -> e1004
        1005 -> e1005
        1006 -> e1006
        1007 -> e1007
        1008 -> e1008
        1009 -> e1009
        else -> other
    }

    /** The NavHost routes that stand for the given page; for register that is its one route. */
    private fun routesFor(page: String): List<String> = listOf(page)
}
