/*
 * Turns view-model events into UI effects on a bottom-sheet chat screen: some events set shared
 * MutableState flags that the screen observes, and the rest show a short snackbar on the
 * scaffold's host. All display text comes in through the constructor. showSnackbar suspends until
 * the snackbar is dismissed or times out, so each snackbar event holds back handling of the next
 * event in the flow.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.MutableState
import com.beldalia.tooclechat.viewmodel.BaseViewEvent
import com.beldalia.tooclechat.viewmodel.ChatViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * toBottom, loginHinted and showLoginDialog are owned by the caller; this collector only writes
 * them, and the screen reacts to the new values.
 */
class BaseEventCollector(
    private val scaffoldState: BottomSheetScaffoldState,
    private val successStr:String,
    private val uploadFailedStr:String,
    private val toBottom:MutableState<Boolean>,
    private val loginHinted:MutableState<Boolean>,
    private val showLoginDialog:MutableState<Boolean>,
    private val apiError401:String,
    private val apiError1301:String,
    private val apiError1302:String,
    private val apiError1303:String,
    private val apiError1304:String,
    private val apiError1305:String,
    private val apiError1306:String,
    private val apiError1401:String,
    private val apiError1402:String,
    private val apiError1403:String,
    private val apiError1404:String,
    private val apiErrorOther:String
):
        FlowCollector<BaseViewEvent> {
    override suspend fun emit(value: BaseViewEvent) {
        when (value) {
            // Only raises the flag; the scrolling itself is left to whatever observes toBottom.
            ChatViewModel.ViewEvent.ToBottom -> {
                toBottom.value = true
            }
            ChatViewModel.ViewEvent.AddFriendSuccess -> {
                // Shows successStr with the action label "ok".
                scaffoldState.snackbarHostState.showSnackbar(
                    successStr,
                    "ok",
                    duration = SnackbarDuration.Short
                )
            }
            ChatViewModel.ViewEvent.UploadFailed -> {
                // The action label is two spaces rather than an empty string, the same blank label
                // the error branches below use.
                scaffoldState.snackbarHostState.showSnackbar(
                    uploadFailedStr,
                    "  ",
                    duration = SnackbarDuration.Short
                )
            }
            // TokenError and UnLogin share one path: loginHinted lets the login dialog open only
            // once, so repeated auth errors leave it closed until something sets loginHinted back
            // to false.
            BaseViewEvent.TokenError,
            BaseViewEvent.UnLogin -> {
                if (!loginHinted.value) {
                    showLoginDialog.value = true
                    loginHinted.value = true
                }
            }
            is BaseViewEvent.OnError -> {
                // The text comes straight from the event; withDismissAction adds a close control,
                // so the user can end the snackbar, and with it this suspension, early.
                scaffoldState.snackbarHostState.showSnackbar(
                    value.message,
                    "  ",
                    duration = SnackbarDuration.Short,
                    withDismissAction = true
                )
            }
            is BaseViewEvent.OtherError -> {
                // verifyApiError receives every error string together with value.code and returns
                // the text to show in the snackbar.
                val showStr = verifyApiError(
                    apiError401,
                    apiError1301,
                    apiError1302,
                    apiError1303,
                    apiError1304,
                    apiError1305,
                    apiError1306,
                    apiError1401,
                    apiError1402,
                    apiError1403,
                    apiError1404,
                    apiErrorOther,
                    value.code
                )
                scaffoldState.snackbarHostState.showSnackbar(
                    showStr,
                    "  ",
                    duration = SnackbarDuration.Short,
                    withDismissAction = true
                )
            }
            else -> {}
        }
    }
}
