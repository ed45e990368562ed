/*
 * Turns view-model events from the shop creation screen into UI effects. A successful submit pops
 * the navigation back stack. An uploaded PDF writes its file and name into the two MutableState
 * holders that the screen observes. Failures show a short, dismissible snackbar on the scaffold's
 * host state. The caller supplies every message string, so the collector holds no text of its own.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.beldalia.tooclechat.viewmodel.AiShopViewModel.ViewEvent
import com.beldalia.tooclechat.viewmodel.BaseViewEvent
import com.beldalia.tooclechat.viewmodel.BaseViewEvent.OnError
import com.beldalia.tooclechat.viewmodel.BaseViewEvent.OtherError

import kotlinx.coroutines.flow.FlowCollector

/** 创建页的事件收集:提交成功返回、PDF 回填、各类错误提示 */
internal class AiShopCreateEventCollector(
    private val navCtrl: NavHostController,
    private val scaffoldState: BottomSheetScaffoldState,
    private val loadFailed: String,
    private val errFailed: String,
    private val pdfFile: MutableState<String?>,
    private val pdfName: MutableState<String?>,
    private val errEmpty: String,
    private val errToocle: String,
    private val errExists: String,
) : FlowCollector<BaseViewEvent> {
    /**
     * showSnackbar suspends until the snackbar is dismissed or times out, so emit does not return
     * for error events until then, and the flow delivers the next event only afterwards.
     */
    override suspend fun emit(value: BaseViewEvent) {
        // Events that match no branch, such as TokenError or UnLogin, are ignored on this screen.
        when {
            // 保存成功后 popBackStack 退出当前页
            value is ViewEvent.SubmitSuccess -> navCtrl.popBackStack()
            // PDF 上传完成后回填文件与文件名
            value is ViewEvent.PdfUploaded -> {
                pdfFile.value = value.file
                pdfName.value = value.name
            }
            value is ViewEvent.DetailLoadFailed -> scaffoldState.snackbarHostState.showSnackbar(
                message = loadFailed,
                actionLabel = "  ",
                withDismissAction = true,
                duration = SnackbarDuration.Short,
            )
            value is OtherError -> scaffoldState.snackbarHostState.showSnackbar(
                // 401 用通用失败文案,其余按错误码取文案
                message = if (value.code == 401) errFailed
                else messageOf(errEmpty, errToocle, errExists, errFailed, value.code),
                actionLabel = "  ",
                withDismissAction = true,
                duration = SnackbarDuration.Short,
            )
            value is OnError -> scaffoldState.snackbarHostState.showSnackbar(
                message = value.message,
                actionLabel = "  ",
                withDismissAction = true,
                duration = SnackbarDuration.Short,
            )
        }
    }
}
