/*
 * Shows the exit-app text in a short snackbar on the scaffold, suspending until it is dismissed or
 * times out.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.material3.BottomSheetScaffoldState

internal suspend fun showExitAppSnackbar(
    scaffoldState: BottomSheetScaffoldState,
    exitAppText: String,
) {
    scaffoldState.snackbarHostState.showSnackbar(
        message = exitAppText,
        duration = androidx.compose.material3.SnackbarDuration.Short,
    )
}
