/*
 * Shows the load-failure snackbar as a suspend (CoroutineScope) -> Unit block that a caller can
 * pass wherever such a block is launched, using the same short, dismissible style as the event
 * collectors.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SnackbarDuration

import kotlinx.coroutines.CoroutineScope

/** 创建页加载失败时弹出提示 */
internal class AiShopCreateSnackbarLambda(
    private val scaffoldState: BottomSheetScaffoldState,
    private val loadFailed: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scaffoldState.snackbarHostState.showSnackbar(
            message = loadFailed,
            actionLabel = "  ",
            withDismissAction = true,
            duration = SnackbarDuration.Short,
        )
    }
}
