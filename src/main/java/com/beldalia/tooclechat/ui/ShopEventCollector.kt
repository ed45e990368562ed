/*
 * Turns view events from a flow into UI reactions on one screen. A successful submit leaves the
 * screen and then shows a short confirmation snackbar. Load failures and other errors show
 * dismissible snackbars. Token and login errors go to the "login" route, and any other event is
 * ignored. Every snackbar uses the host owned by the shared scaffoldState.
 */
package com.beldalia.tooclechat.ui

import androidx.navigation.NavHostController
import com.beldalia.tooclechat.utils.RouteUtils
import com.beldalia.tooclechat.viewmodel.AiShopViewModel
import com.beldalia.tooclechat.viewmodel.BaseViewEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ShopEventCollector(
    private val navCtrl: NavHostController,
    private val scaffoldState: androidx.compose.material3.BottomSheetScaffoldState,
    private val submitDone: String,
    private val scope: CoroutineScope,
    private val loadFailed: String,
    private val errNoShop: String,
    private val errUpdate: String,
    private val errCreate: String
) : FlowCollector<BaseViewEvent> {
    /**
     * The success branch launches its snackbar in a scope of its own, as the screen's scope ends
     * once the screen has left. The other snackbar branches launch in scope, so emit returns at
     * once and the next event can be collected.
     */
    override suspend fun emit(event: BaseViewEvent) {
        when (event) {
            is AiShopViewModel.ViewEvent.TransSubmitSuccess -> {
                // The back stack is popped before the snackbar is shown, so the confirmation
                // appears after the screen has been left.
                navCtrl.popBackStack()
                MainScope().launch {
                scaffoldState.snackbarHostState.showSnackbar(
                    message = submitDone,
                    actionLabel = "ok",
                    duration = androidx.compose.material3.SnackbarDuration.Short
                )
                }
            }

            is AiShopViewModel.ViewEvent.TransLoadFailed -> {
                scope.launch {
                    scaffoldState.snackbarHostState.showSnackbar(
                        loadFailed,
                        actionLabel = "  ",
                        withDismissAction = true,
                        duration = androidx.compose.material3.SnackbarDuration.Short
                    )
                }
            }

            is BaseViewEvent.TokenError,
            is BaseViewEvent.UnLogin -> {
                // A token error and a logged-out state are handled the same way.
                RouteUtils.navTo(navCtrl, "login")
            }

            is BaseViewEvent.OtherError -> {
                scope.launch {
                    // The text comes from messageOf, which receives the three error strings and
                    // event.code.
                    val msg = messageOf(errNoShop, errUpdate, errCreate, event.code)
                    scaffoldState.snackbarHostState.showSnackbar(
                        msg,
                        actionLabel = "  ",
                        withDismissAction = true,
                        duration = androidx.compose.material3.SnackbarDuration.Short
                    )
                }
            }

            is BaseViewEvent.OnError -> {
                // The event's own message is shown as it is, not mapped through messageOf.
                scope.launch {
                    scaffoldState.snackbarHostState.showSnackbar(
                        message = event.message,
                        actionLabel = "  ",
                        withDismissAction = true,
                        duration = androidx.compose.material3.SnackbarDuration.Short
                    )
                }
            }

            else -> {}
        }
    }
}
