/*
 * Shows errNone in a short snackbar with a blank action label, suspending the caller until the
 * snackbar ends.
 */
package com.beldalia.tooclechat.ui

suspend fun showNoneSelectedSnackbar(
    scaffoldState: androidx.compose.material3.BottomSheetScaffoldState,
    errNone: String
) {
    scaffoldState.snackbarHostState.showSnackbar(
        message = errNone,
        actionLabel = " ",
        duration = androidx.compose.material3.SnackbarDuration.Short
    )
}
