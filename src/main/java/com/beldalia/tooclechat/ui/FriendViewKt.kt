/*
 * Shows one friend's profile and lets the user edit the remark, delete the friend or open a chat
 * with them. FriendDetailView owns the screen state: the loaded detail, edit mode, a loading flag
 * and the delete-confirm flag. It hands those MutableState holders to a
 * FriendDetailEventCollector, which updates them as FriendViewModel emits events. The first
 * composition asks the view model for the friend by login, and the resulting event fills in the
 * detail that ContactInfo renders. Edit mode swaps the whole screen for FriendEditView, and a save
 * request sets the loading flag that the collector later clears.
 */
package com.beldalia.tooclechat.ui

import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import coil3.compose.AsyncImage
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.model.FriendDetail
import com.beldalia.tooclechat.ui.theme.colorBorder
import com.beldalia.tooclechat.ui.theme.colorButtonSurface
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.ui.theme.colorSecondaryText
import com.beldalia.tooclechat.ui.theme.colorSurfaceVariant
import com.beldalia.tooclechat.ui.theme.purple80
import com.beldalia.tooclechat.utils.NetworkUtils
import com.beldalia.tooclechat.utils.RouteUtils
import com.beldalia.tooclechat.viewmodel.FriendViewModel
import com.beldalia.tooclechat.widget.ScreenTitleBar

/**
 * friendLogin identifies the friend to fetch. scaffoldState is used only for its snackbar host,
 * which both this view and the collector use to show and dismiss messages.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FriendDetailView(
    navCtrl: NavHostController,
    scaffoldState: BottomSheetScaffoldState,
    friendLogin: String
) {
    // These texts are resolved here because stringResource can only be called during composition,
    // while the collector reads them later inside a coroutine.
    val apiError2201 = stringResource(id = R.string.api_error_2201)
    val apiError2202 = stringResource(id = R.string.api_error_2202)
    val apiError2203 = stringResource(id = R.string.api_error_2203)
    val apiErrorOther = stringResource(id = R.string.api_error_other)
    val successStr = stringResource(id = R.string.success)
    val viewModel: FriendViewModel = hiltViewModel()
    // Starts as an empty FriendDetail so the layout can render with blank fields until a GetFriend
    // event replaces it.
    val friend = remember { mutableStateOf(FriendDetail()) }
    val edit = remember { mutableStateOf(false) }
    val loading = remember { mutableStateOf(false) }
    val showToDelete = remember { mutableStateOf(false) }
    // Keyed on the event flow itself, so collection restarts only if the view model exposes a
    // different flow. The collector captures this composition's state holders and strings and
    // writes back into them.
    LaunchedEffect(
        key1 = viewModel.viewEvent,
        block = {
            viewModel.viewEvent
                .collect(
                    FriendDetailEventCollector(
                        navCtrl = navCtrl,
                        viewModel = viewModel,
                        friendLogin = friendLogin,
                        scaffoldState = scaffoldState,
                        successStr = successStr,
                        loading = loading,
                        edit = edit,
                        apiError2201 = apiError2201,
                        apiError2202 = apiError2202,
                        apiError2203 = apiError2203,
                        apiErrorOther = apiErrorOther,
                        friend = friend
                    )
                )
        }
    )
    // Keyed on Unit, so the friend is requested once when the view enters composition, not on
    // every recomposition.
    LaunchedEffect(key1 = Unit, block = {
        viewModel.getFriend(friendLogin)
    })
    // Back first leaves edit mode and clears any visible snackbar. Only when not editing does it
    // leave the screen.
    BackHandler {
        if (edit.value) {
            edit.value = false
            scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
        } else {
            navCtrl.popBackStack()
        }
    }
    if (edit.value) {
        // While editing, FriendEditView replaces the detail layout entirely. Its first callback
        // cancels, and the second receives the edited detail to save.
        FriendEditView(
            friend.value,
            {
                edit.value = false
                scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
            },
            {
                Log.i("TAG", "new friend detail : $it")
                // Set before the request is sent. The collector clears it on UpdateSuccess, which
                // also leaves edit mode.
                loading.value = true
                viewModel.updateFriendDetail(it)
            }
        )
        if (loading.value) {
            BasicAlertDialog(
                onDismissRequest = { loading.value = false },
                content = { loadingIndicator() })
        }
    } else {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TopBar(navCtrl)
            ContactInfo(friend.value)
            ContactActions(
                onEditRemarks = { edit.value = true },
                onSendMessage = {
                    val route = RouteUtils.buildChat(friend.value.friendLogin ?: "")
                    if (!navCtrl.popBackStack(route, false, false)) {
                        RouteUtils.navTo(navCtrl, route)
                    }
                },
                onDeleteFriend = { showToDelete.value = true }
            )
            if (loading.value) {
                // Shown while loading is true; tapping outside the dialog clears the flag.
                BasicAlertDialog(
                    onDismissRequest = { loading.value = false },
                    content = { loadingIndicator() })
            }
            if (showToDelete.value) {
                // Confirming only requests the deletion and closes the dialog. Leaving the screen
                // happens later, when the collector receives DeleteSuccess.
                AlertDialog(
                    onDismissRequest = { showToDelete.value = false },
                    title = null,
                    text = { deleteFriendConfirmText() },
                    confirmButton = {
                        TextButton(onClick = {
                            viewModel.deleteFriend(friend.value)
                            showToDelete.value = false
                        }) {
                            yesButton()
                        }
                    },
                    dismissButton = {
                        TextButton(onClick = { showToDelete.value = false }) {
                            noButton()
                        }
                    },
                    containerColor = colorSurfaceVariant,
                    tonalElevation = 8.dp
                )
            }
        }
    }
}

@Composable
private fun TopBar(controller: NavHostController) {
    // Title bar with an empty title, given a lambda that pops the navigation back stack.
    ScreenTitleBar("", Modifier, { controller.popBackStack() }, false)
}

@Composable
private fun ContactInfo(detail: FriendDetail) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Without a picture name, the bundled avatar drawable is shown. Otherwise the name is
            // appended to a fixed image path and loaded through the NetworkUtils request builder.
            // The border uses the same rounded shape as the clip, and Crop fills the 60dp square.
            AsyncImage(
                model = if (detail.friendPic.isNullOrEmpty()) R.drawable.ic_avatar else
                    NetworkUtils.buildImageRequest(LocalContext.current, "https://img-album.example/0-0/${detail.friendPic}"),
                contentDescription = "头像",
                modifier = Modifier
                    .size(60.dp)
                    .border(1.dp, colorBorder, RoundedCornerShape(8.dp))
                    .clip(RoundedCornerShape(8.dp))
                    .aspectRatio(1f),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(16.dp))
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Null fields render as empty text, so a detail that is still loading shows its
                // labels with nothing after them.
                Text(
                    text = detail.name ?: "",
                    color = colorOnSurface,
                    fontWeight = FontWeight.Bold,
                    fontSize = 18.sp
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = "${stringResource(id = R.string.company)}:${detail.company ?: ""}",
                    color = colorSecondaryText,
                    fontSize = 14.sp
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Remarks are capped at two lines; the company line has no such cap.
                Text(
                    text = "${stringResource(id = R.string.remarks)}:${detail.remark ?: ""}",
                    color = colorSecondaryText,
                    fontSize = 14.sp,
                    maxLines = 2
                )
            }
        }
    }
}

/**
 * Three full-width buttons share one color scheme. The send-message button is set apart from edit
 * and delete by a 50dp gap and has no vertical padding of its own.
 */
@Composable
private fun ContactActions(
    onEditRemarks: () -> Unit,
    onDeleteFriend: () -> Unit,
    onSendMessage: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Button(
            onClick = onEditRemarks,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorButtonSurface,
                contentColor = purple80
            )
        ) {
            editRemarksButton()
        }
        Button(
            onClick = onDeleteFriend,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorButtonSurface,
                contentColor = purple80
            )
        ) {
            deleteFriendButton()
        }
        Spacer(modifier = Modifier.height(50.dp))
        Button(
            onClick = onSendMessage,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorButtonSurface,
                contentColor = purple80
            )
        ) {
            sendMessageButton()
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Maps an API error code to its message. 2201, 2202 and 2203 each return their own string, and any
 * other code, such as 500, returns errorOther. It is internal so the event collector in this
 * module can call it with strings resolved during composition.
 */
internal fun verifyCode(error2201: String, error2202: String, error2203: String, errorOther: String, code: Int) = when (code) {
    2201 -> error2201
    2202 -> error2202
    2203 -> error2203
    else -> errorOther
}

/**
 * Design-time preview with a fresh nav controller, a fresh scaffold state and an empty login.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
fun FriendViewPreview() {
    FriendDetailView(
        navCtrl = rememberNavController(),
        scaffoldState = rememberBottomSheetScaffoldState(),
        friendLogin = ""
    )
}
