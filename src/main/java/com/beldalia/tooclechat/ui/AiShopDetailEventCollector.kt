/*
 * Handles view-model events for the shop detail screen. Authentication failures only set the
 * shared tokenError state to true and leave the screen to react. Load failures and generic errors
 * show a short, dismissible snackbar. This collector only ever sets the flag and never resets it.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.MutableState

import com.beldalia.tooclechat.viewmodel.AiShopViewModel.ViewEvent
import com.beldalia.tooclechat.viewmodel.BaseViewEvent
import com.beldalia.tooclechat.viewmodel.BaseViewEvent.OnError
import com.beldalia.tooclechat.viewmodel.BaseViewEvent.OtherError
import com.beldalia.tooclechat.viewmodel.BaseViewEvent.TokenError
import com.beldalia.tooclechat.viewmodel.BaseViewEvent.UnLogin

import kotlinx.coroutines.flow.FlowCollector

/** 详情页的事件收集:登录失效标记 tokenError,其余错误弹出提示 */
internal class AiShopDetailEventCollector(
    private val scaffoldState: BottomSheetScaffoldState,
    private val loadFailed: String,
    private val tokenError: MutableState<Boolean>,
) : FlowCollector<BaseViewEvent> {
    override suspend fun emit(event: BaseViewEvent) {
        // The 401 check on OtherError is the last branch, and an OtherError with any other code
        // matches nothing, so it shows no message.
        when {
            event is TokenError || event is UnLogin -> tokenError.value = true
            event is ViewEvent.DetailLoadFailed -> scaffoldState.snackbarHostState.showSnackbar(
                message = loadFailed,
                actionLabel = "  ",
                withDismissAction = true,
                duration = SnackbarDuration.Short,
            )
            // A blank message falls back to the load-failure text, so an OnError whose message is
            // empty or only whitespace shows loadFailed instead.
            event is OnError -> scaffoldState.snackbarHostState.showSnackbar(
                message = event.message.ifBlank { loadFailed },
                actionLabel = "  ",
                withDismissAction = true,
                duration = SnackbarDuration.Short,
            )
            // 401 鉴权失败同样标记 tokenError
            event is OtherError && event.code == 401 -> tokenError.value = true
        }
    }
}
