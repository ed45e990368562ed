/*
 * Turns tag-screen view-model events into snackbars, navigation, list refreshes and state updates,
 * and is used as a flow collector. Each emit suspends on showSnackbar, so the next event is
 * handled only after the snackbar closes. The managing flag, the selected tag ids and the full
 * friend list are MutableState holders shared with the screen: this code writes them and the
 * screen reads them.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.beldalia.tooclechat.model.Friend
import com.beldalia.tooclechat.model.TagFriendList
import com.beldalia.tooclechat.utils.RouteUtils
import com.beldalia.tooclechat.viewmodel.BaseViewEvent
import com.beldalia.tooclechat.viewmodel.TagViewModel
import kotlinx.coroutines.flow.FlowCollector

class TagListViewEventCollector(
    private val scaffoldState: BottomSheetScaffoldState,
    private val tokenError: String,
    private val navCtrl: NavHostController,
    private val viewModel: TagViewModel,
    private val success: String,
    private val targetTagFriends: TagFriendList?,
    private val isManagingState: MutableState<Boolean>,
    private val selectedTagIdsState: MutableState<List<Int>>,
    private val allFriendsState: MutableState<List<Friend>>,
    private val apiError2301: String,
    private val apiError2302: String,
    private val apiError2303: String,
    private val otherError: String
) : FlowCollector<BaseViewEvent> {

    override suspend fun emit(value: BaseViewEvent) {
        // A token error offers an action, and only pressing it sends the user to the login route.
        // Dismissing it or letting it time out does nothing.
        if (value == BaseViewEvent.TokenError) {
            val result = scaffoldState.snackbarHostState.showSnackbar(
                message = tokenError,
                actionLabel = "  ",
                withDismissAction = true,
                duration = SnackbarDuration.Short
            )

            if (result == SnackbarResult.ActionPerformed) {
                RouteUtils.navTo(navCtrl, "login")
            }
        } else if (value == TagViewModel.ViewEvent.DeleteTagSuccess) {
            // After a delete, closeTagGroup and exitManaging run before getTagList is called.
            // The success snackbar comes last because showSnackbar suspends until it closes.
            viewModel.closeTagGroup()
            exitManaging(isManagingState, selectedTagIdsState)
            viewModel.getTagList()
            scaffoldState.snackbarHostState.showSnackbar(
                message = success,
                actionLabel = "ok",
                withDismissAction = false,
                duration = SnackbarDuration.Short
            )
        } else if (value == TagViewModel.ViewEvent.ChangeTagSuccess ||
            value == TagViewModel.ViewEvent.AddFriendsToTagSuccess ||
            value == TagViewModel.ViewEvent.RemoveFriendsFromTagSuccess
        ) {
            viewModel.getTagList()
            // The open tag's friends are requested again only when targetTagFriends is non-null.
            // With none open, only the tag list is requested.
            targetTagFriends?.let {
                viewModel.getFriendsByTag(it.tag.id)
            }

            scaffoldState.snackbarHostState.showSnackbar(
                message = success,
                actionLabel = "ok",
                withDismissAction = false,
                duration = SnackbarDuration.Short
            )
        } else if (value is TagViewModel.ViewEvent.GetAllFriendsSuccess) {
            // Stores the loaded friends so the screen holding this state can read them.
            allFriendsState.value = value.friends
        } else if (value is BaseViewEvent.OtherError) {
            // verifyCode gets the three API error texts, the fallback text and the event's code to
            // choose the message.
            scaffoldState.snackbarHostState.showSnackbar(
                message = verifyCode(
                    apiError2301,
                    apiError2302,
                    apiError2303,
                    otherError,
                    value.code
                ),
                actionLabel = "  ",
                withDismissAction = true,
                duration = SnackbarDuration.Short
            )
        }
    }

    /** Picks the message for a tag error code (2301 to 2303), falling back to the generic one. */
    private fun verifyCode(
        apiError2301: String,
        apiError2302: String,
        apiError2303: String,
        otherError: String,
        code: Int
    ): String = when (code) {
        2301 -> apiError2301
        2302 -> apiError2302
        2303 -> apiError2303
        else -> otherError
    }
}
