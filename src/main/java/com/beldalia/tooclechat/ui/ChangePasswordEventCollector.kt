/*
 * Turns view events from the change-password model into UI effects. On success it reports back to
 * the previous screen and pops. Errors show a short, dismissible snackbar. It implements
 * FlowCollector so it can be passed straight to collect.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SnackbarDuration
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector

import com.beldalia.tooclechat.viewmodel.BaseViewEvent
import com.beldalia.tooclechat.viewmodel.ChangePasswordViewModel

class ChangePasswordEventCollector(
    private val navCtrl: NavHostController,
    private val scaffoldState: BottomSheetScaffoldState,
    private val errorList: List<String>
) :
    FlowCollector<BaseViewEvent> {

    override suspend fun emit(value: BaseViewEvent) {
        when (value) {
            is ChangePasswordViewModel.ChangePasswordEvent.Success -> {
                // The "page" key is written on the previous entry before popping. This lets the
                // screen underneath read which page it returned from. After the pop,
                // previousBackStackEntry would point at a different entry.
                navCtrl.previousBackStackEntry?.savedStateHandle?.set("page", "change_password")
                navCtrl.popBackStack()
            }
            is BaseViewEvent.OnError -> {
                // showSnackbar suspends until the snackbar is dismissed or times out, so the next
                // event waits until then.
                scaffoldState.snackbarHostState.showSnackbar(
                    message = value.message,
                    actionLabel = "  ",
                    withDismissAction = true,
                    duration = SnackbarDuration.Short
                )
            }
            is BaseViewEvent.OtherError -> {
                scaffoldState.snackbarHostState.showSnackbar(
                    message = verifyCode(value.code),
                    actionLabel = "  ",
                    withDismissAction = true,
                    duration = SnackbarDuration.Short
                )
            }
            else -> {}
        }
    }

    /** Maps an API error code to its message; unknown codes get the generic one. **/
    private fun verifyCode(code: Int): String {
        // For example, 1603 gives errorList[2], and an unlisted code such as 500 falls to
        // errorList[6].
        return when (code) {
            1601 -> errorList[0]
            1602 -> errorList[1]
            1603 -> errorList[2]
            1604 -> errorList[3]
            1605 -> errorList[4]
            1606 -> errorList[5]
            else -> errorList[6]
        }
    }
}
