/*
 * Turns FriendViewModel events into changes on the friend detail screen: navigation, snackbars and
 * updates to the state holders that FriendDetailView created. Events are checked in a fixed order:
 * lost login first, then update and delete success, then errors and the fetched detail. Any other
 * event is ignored.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.beldalia.tooclechat.model.FriendDetail
import com.beldalia.tooclechat.utils.RouteUtils
import com.beldalia.tooclechat.viewmodel.BaseViewEvent
import com.beldalia.tooclechat.viewmodel.FriendViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

@OptIn(ExperimentalMaterial3Api::class)
class FriendDetailEventCollector(
    private val navCtrl: NavHostController,
    private val viewModel: FriendViewModel,
    private val friendLogin: String,
    private val scaffoldState: BottomSheetScaffoldState,
    private val successStr: String,
    private val loading: MutableState<Boolean>,
    private val edit: MutableState<Boolean>,
    private val apiError2201: String,
    private val apiError2202: String,
    private val apiError2203: String,
    private val apiErrorOther: String,
    private val friend: MutableState<FriendDetail>
) :
    FlowCollector<BaseViewEvent> {
    /**
     * collect calls emit one event at a time, so later events wait while this method suspends in
     * delay or showSnackbar.
     */
    override suspend fun emit(value: BaseViewEvent) {
        if (value is BaseViewEvent.UnLogin) {
            // Losing the session sends the user to the login route and skips all other handling.
            RouteUtils.navTo(navCtrl, "login")
            return
        }
        if (value is FriendViewModel.FriendEvent.UpdateSuccess) {
            // Requests a fresh copy of the detail; its GetFriend event is handled by a later emit.
            // The 200 ms pause delays closing the editor and clearing the loading flag.
            viewModel.getFriend(friendLogin)
            delay(200)
            loading.value = false
            edit.value = false
            return
        }
        if (value is FriendViewModel.FriendEvent.DeleteSuccess) {
            // showSnackbar suspends until the message is dismissed or its action is tapped, so the
            // screen is popped only afterwards.
            when(scaffoldState.snackbarHostState.showSnackbar(successStr, "ok", false, SnackbarDuration.Short)){
                SnackbarResult.ActionPerformed -> {}
                SnackbarResult.Dismissed -> {
                    scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
                }
            }
            navCtrl.popBackStack()
            return
        }
        when (value) {
            is BaseViewEvent.OnError -> {
                // Error snackbars use a blank action label together with a dismiss icon.
                scaffoldState.snackbarHostState.showSnackbar(value.message, "  ", true, SnackbarDuration.Short)
            }
            is BaseViewEvent.OtherError -> {
                // For example, code 2203 yields apiError2203, and any unlisted code yields
                // apiErrorOther.
                val verifyCode = verifyCode(
                    error2201 = apiError2201,
                    error2202 = apiError2202,
                    error2203 = apiError2203,
                    errorOther = apiErrorOther,
                    code = value.code
                )
                scaffoldState.snackbarHostState.showSnackbar(verifyCode, "  ", true, SnackbarDuration.Short)
            }
            is FriendViewModel.FriendEvent.GetFriend -> {
                // Replacing the whole value makes the detail layout recompose with the fetched
                // data.
                this.friend.value = value.friend
            }

            else -> {}
        }
    }
}
