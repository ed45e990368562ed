/*
 * Reacts to view-model events on the contact screen by setting caller-owned flags, showing
 * snackbars on the bottom-sheet scaffold, navigating to the login route and fetching contacts
 * again. showSnackbar suspends until its snackbar is dismissed, times out or has its action
 * tapped. So each branch finishes before the collector accepts the next event, and any later step,
 * such as navigation or a refresh, runs only once the message is gone.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarResult
import androidx.navigation.NavHostController
import com.beldalia.tooclechat.viewmodel.BaseViewEvent
import com.beldalia.tooclechat.viewmodel.ContactViewModel
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class ContactEventCollector(
    private val scaffoldState: BottomSheetScaffoldState,
    private val tokenErrorText: String,
    private val loginStr: String,
    private val navCtrl: NavHostController,
    private val successStr: String,
    private val viewModel: ContactViewModel,
    private val tokenErrorDialog: androidx.compose.runtime.MutableState<Boolean>,
    private val isAdding: androidx.compose.runtime.MutableState<Boolean>,
    private val isLoading: androidx.compose.runtime.MutableState<Boolean>,
    private val apiError1401: String,
    private val apiError1402: String,
    private val apiError1403: String,
    private val apiError1404: String,
    private val apiError1405: String,
    private val otherError: String
) : FlowCollector<BaseViewEvent> {
    override suspend fun emit(value: BaseViewEvent) {
        when (value) {
            // Only raises the dialog flag; no snackbar or navigation follows.
            BaseViewEvent.TokenError -> tokenErrorDialog.value = true
            BaseViewEvent.UnLogin -> {
                val re = scaffoldState.snackbarHostState.showSnackbar(
                    message = tokenErrorText,
                    actionLabel = loginStr,
                    withDismissAction = false,
                    duration = SnackbarDuration.Short
                )
                // Tapping the action navigates at once. Otherwise the snackbar has already ended,
                // so the code waits another 2 s, dismisses any snackbar shown in the meantime, and
                // then navigates too.
                if (re == SnackbarResult.ActionPerformed) {
                    navCtrl.navigate("login")
                } else {
                    delay(2000.milliseconds)
                    dismissCurrentSnackbar()
                    navCtrl.navigate("login")
                }
            }

            ContactViewModel.ContactViewEvent.AddFriendSuccess -> {
                val re = scaffoldState.snackbarHostState.showSnackbar(
                    message = successStr,
                    actionLabel = "ok",
                    withDismissAction = false,
                    duration = SnackbarDuration.Short
                )
                if (re != SnackbarResult.ActionPerformed) {
                    dismissCurrentSnackbar()
                }
                // Reached only after the snackbar ends, so isAdding stays true while the success
                // message shows; contacts are then fetched again through getContacts.
                isAdding.value = false
                viewModel.loadContacts()
            }
            is BaseViewEvent.OnError -> {
                // Cleared before showing, since showSnackbar would otherwise keep the loading flag
                // set for the snackbar's whole lifetime.
                isLoading.value = false
                scaffoldState.snackbarHostState.showSnackbar(
                    message = value.message,
                    actionLabel = "  ",
                    withDismissAction = true,
                    duration = SnackbarDuration.Short
                )
            }
            is BaseViewEvent.OtherError -> {
                isLoading.value = false
                // The message is whatever verifyCode returns for the five apiError strings,
                // otherError and the event's code.
                val re = scaffoldState.snackbarHostState.showSnackbar(
                    message = verifyCode(
                        apiError1401,
                        apiError1402,
                        apiError1403,
                        apiError1404,
                        apiError1405,
                        otherError,
                        value.code
                    ),
                    actionLabel = "  ",
                    withDismissAction = true,
                    duration = SnackbarDuration.Short
                )
                if (re != SnackbarResult.ActionPerformed) {
                    dismissCurrentSnackbar()
                }
            }

            else -> {}
        }
    }

    /**
     * Dismisses the snackbar that is current at call time; the ?. makes it do nothing when none is
     * showing.
     */
    private fun dismissCurrentSnackbar() {
        scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
    }

    /** Picks the message for an add-friend error code (1401 to 1405), falling back to the generic one. */
    private fun verifyCode(
        apiError1401: String,
        apiError1402: String,
        apiError1403: String,
        apiError1404: String,
        apiError1405: String,
        otherError: String,
        code: Int
    ): String = when (code) {
        1401 -> apiError1401
        1402 -> apiError1402
        1403 -> apiError1403
        1404 -> apiError1404
        1405 -> apiError1405
        else -> otherError
    }
}
