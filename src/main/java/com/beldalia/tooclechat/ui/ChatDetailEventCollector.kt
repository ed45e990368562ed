/*
 * Turns view-model events on a chat detail screen into snackbar messages and navigation. It is
 * meant to be passed to a flow's collect, so each emit suspends while its snackbar shows, and
 * later events wait until then. Error text comes from the constructor strings: an empty message
 * falls back to the generic one, and error codes go through verifyCode with the five code strings
 * and the generic one. Events not matched here are ignored.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarResult
import androidx.navigation.NavHostController
import com.beldalia.tooclechat.viewmodel.BaseViewEvent
import com.beldalia.tooclechat.viewmodel.ChatDetailViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 聊天详情事件收集器
 * 
 * 职责：处理聊天详情中的all events事件（Friend Added, Friend Deleted, 刪除聊天成功提示框等）
 */
class ChatDetailEventCollector(
    private val scaffoldState: BottomSheetScaffoldState,
    private val successText: String,
    private val navCtrl: NavHostController,
    private val apiErrorOther: String,
    private val apiError1401: String,
    private val apiError1402: String,
    private val apiError1403:String,
    private val apiError1404:String,
    private val apiError1405:String
) : FlowCollector<BaseViewEvent> {
    
    override suspend fun emit(event: BaseViewEvent) {
        when (event) {
            ChatDetailViewModel.Event.FriendAdded -> {
                scaffoldState.snackbarHostState.showSnackbar(
                    successText, withDismissAction = false, duration = SnackbarDuration.Short,
                    actionLabel = "ok" 
                )
            }
            ChatDetailViewModel.Event.FriendDeleted -> {
                scaffoldState.snackbarHostState.showSnackbar(
                    successText, withDismissAction = false, duration = SnackbarDuration.Short,
                    actionLabel = "ok" 
                )
                // This runs only after the snackbar ends, because showSnackbar suspends. It
                // returns to the "message" route and keeps that route on the stack, since
                // inclusive is false.
                navCtrl.popBackStack(
                    route = "message", inclusive = false, saveState = false
                )
            }
            ChatDetailViewModel.Event.Cleared -> {
                scaffoldState.snackbarHostState.showSnackbar(successText,
                    withDismissAction = false, duration = SnackbarDuration.Short, actionLabel = "ok"
                ).apply {
                    // If the snackbar ends without its ok action being pressed, whatever snackbar
                    // is then current, if any, is dismissed.
                    if (this != SnackbarResult.ActionPerformed) {
                        scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
                    }
                }
            }
            BaseViewEvent.UnLogin -> {
                // Pops a single back-stack entry and shows no message.
                navCtrl.popBackStack()
            }
            is BaseViewEvent.OnError -> scaffoldState.snackbarHostState.showSnackbar(
                event.message.ifEmpty { apiErrorOther }, withDismissAction = true, actionLabel = "  ",
                duration = SnackbarDuration.Short
            )
            is BaseViewEvent.OtherError -> scaffoldState.snackbarHostState.showSnackbar(
                event.code.verifyCode(apiError1401,apiError1402,apiError1403,apiError1404,apiError1405,
                    apiErrorOther), withDismissAction = true, actionLabel = "  ", duration = SnackbarDuration.Short
            )
            else -> {}
        }
    }

    /**
     * Picks the text for a failed response code: 1401 to 1405 each have their own, and any other
     * code gets the generic one.
     */
    private fun Int.verifyCode(
        apiError1401: String,
        apiError1402: String,
        apiError1403: String,
        apiError1404: String,
        apiError1405: String,
        apiErrorOther: String,
    ): String = when (this) {
        1401 -> apiError1401
        1402 -> apiError1402
        1403 -> apiError1403
        1404 -> apiError1404
        1405 -> apiError1405
        else -> apiErrorOther
    }
}
