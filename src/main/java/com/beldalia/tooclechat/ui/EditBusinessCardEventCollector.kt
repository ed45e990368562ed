/*
 * Turns view-model events from the edit business card screen into UI reactions. Validation and
 * error events show snackbars, UnLogin leads to the login route, and a successful save goes back.
 * Each validation event has its own message string, passed in through the constructor.
 * showSnackbar suspends until the snackbar leaves, so emit does not return, and no further events
 * are collected, until the user or the timeout dismisses it.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarResult
import androidx.navigation.NavHostController
import com.beldalia.tooclechat.utils.RouteUtils
import com.beldalia.tooclechat.viewmodel.BaseViewEvent
import com.beldalia.tooclechat.viewmodel.EditBusinessCardViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class EditBusinessCardEventCollector(
    private val scaffoldState: BottomSheetScaffoldState,
    private val tokenErrorText: String,
    private val navCtrl: NavHostController,
    private val nameErrorText: String,
    private val languageErrorText: String,
    private val countryErrorText: String,
    private val companyErrorText: String,
    private val emailEmptyText: String,
    private val emailInvalidText: String,
) : FlowCollector<BaseViewEvent> {

    override suspend fun emit(event: BaseViewEvent) {
        when (event) {
            BaseViewEvent.UnLogin -> {
                // The result is awaited before anything else, so the message is shown before
                // navigation. Navigation to the login route happens whether or not the action was
                // tapped.
                val r = scaffoldState.snackbarHostState.showSnackbar(
                    message = tokenErrorText,
                    actionLabel = "Login",
                    duration = SnackbarDuration.Short,
                )
                when (r) {
                    SnackbarResult.ActionPerformed -> Unit
                    SnackbarResult.Dismissed -> {
                        // Dismisses whatever snackbar is current at this point, if there is one.
                        scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
                    }
                }
                RouteUtils.navTo(navCtrl, "login")
            }

            // Validation events are matched as objects by equality. Each one shows a short
            // snackbar with a dismiss icon and its matching message.
            EditBusinessCardViewModel.ViewEvent.NameEmpty -> scaffoldState.snackbarHostState.showSnackbar(
                message = nameErrorText,
                actionLabel = "  ",
                withDismissAction = true,
                duration = SnackbarDuration.Short,
            )

            EditBusinessCardViewModel.ViewEvent.LanguageEmpty -> scaffoldState.snackbarHostState.showSnackbar(
                message = languageErrorText,
                actionLabel = "  ",
                withDismissAction = true,
                duration = SnackbarDuration.Short,
            )

            EditBusinessCardViewModel.ViewEvent.CountryEmpty -> scaffoldState.snackbarHostState.showSnackbar(
                message = countryErrorText,
                actionLabel = "  ",
                withDismissAction = true,
                duration = SnackbarDuration.Short,
            )

            EditBusinessCardViewModel.ViewEvent.CompanyEmpty -> scaffoldState.snackbarHostState.showSnackbar(
                message = companyErrorText,
                actionLabel = "  ",
                withDismissAction = true,
                duration = SnackbarDuration.Short,
            )

            EditBusinessCardViewModel.ViewEvent.EmailEmpty -> scaffoldState.snackbarHostState.showSnackbar(
                message = emailEmptyText,
                actionLabel = "  ",
                withDismissAction = true,
                duration = SnackbarDuration.Short,
            )

            EditBusinessCardViewModel.ViewEvent.EmailInvalid -> scaffoldState.snackbarHostState.showSnackbar(
                message = emailInvalidText,
                actionLabel = "  ",
                withDismissAction = true,
                duration = SnackbarDuration.Short,
            )

            EditBusinessCardViewModel.ViewEvent.UploadPicSuccess -> Unit

            EditBusinessCardViewModel.ViewEvent.UpdateUserInfoSuccess -> {
                // The value is written into the previous entry's saved state before popping, so
                // the screen returned to can read it. After popBackStack, previousBackStackEntry
                // would point to a different entry.
                navCtrl.previousBackStackEntry?.savedStateHandle?.set("page", "edit_business_card")
                navCtrl.popBackStack()
            }

            is BaseViewEvent.OnError -> scaffoldState.snackbarHostState.showSnackbar(
                message = event.message,
                actionLabel = "  ",
                withDismissAction = true,
                duration = SnackbarDuration.Short,
            )

            else -> Unit
        }
    }
}
