/*
 * Renders the chat-details screen for the friend given by friendLogin and switches in place
 * between a settings column and a chat-history search pane. ChatDetailScreen gets the view model,
 * asks it to load the friend once, and turns its one-off events into snackbars or navigation. The
 * settings column reads view-model state (detail, company, loaded, isBlock, rank, isFriend,
 * adding) and sends toggles and taps back to it. The search pane passes each keystroke to
 * vm.search and lists vm.results; picking a result stores its id in the previous back-stack
 * entry's saved state and pops back. A delete confirmation dialog can sit on top of either view.
 */
package com.beldalia.tooclechat.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import coil3.compose.AsyncImage
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.model.InstantMessageEntity
import com.beldalia.tooclechat.ui.theme.ColorBorder
import com.beldalia.tooclechat.ui.theme.ColorError
import com.beldalia.tooclechat.ui.theme.ColorFieldSurface
import com.beldalia.tooclechat.ui.theme.ColorOnSurface
import com.beldalia.tooclechat.ui.theme.ColorSecondaryText
import com.beldalia.tooclechat.ui.theme.ColorSurface
import com.beldalia.tooclechat.utils.NetworkUtils
import com.beldalia.tooclechat.utils.RouteUtils
import com.beldalia.tooclechat.viewmodel.ChatDetailViewModel
import com.beldalia.tooclechat.widget.DesignSwitch
import com.beldalia.tooclechat.widget.GroupGap
import com.beldalia.tooclechat.widget.RowDivider
import com.beldalia.tooclechat.widget.ScreenTitleBar
import com.beldalia.tooclechat.widget.SettingRow
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One formatter is shared by the whole file and used only through formatMessageTime; its locale is
 * fixed when the file's statics are first initialised, and its pattern shows dates to the minute.
 */
private val messageTimeFormat = SimpleDateFormat(
    "yyyy-MM-dd HH:mm",
    Locale.getDefault(),
)

/**
 * scaffoldState supplies the snackbar host for view-model events, and friendLogin is used both to
 * load the details and to build the profile route.
 */
@Composable
fun ChatDetailScreen(
    navCtrl: NavHostController,
    scaffoldState: BottomSheetScaffoldState,
    friendLogin: String,
) {
    val vm = hiltViewModel<ChatDetailViewModel>()
    // Search mode uses rememberSaveable, so it survives recreation; the confirm flag uses plain
    // remember, so an open delete dialog is not restored.
    val isSearchMode = rememberSaveable { mutableStateOf(false) }
    val deleteFriendConfirm = remember { mutableStateOf(false) }
    // Strings are resolved here during composition because stringResource cannot be called from
    // the coroutine in the LaunchedEffect below, where verifyCode runs.
    val apiErrorOther = stringResource(R.string.api_error_other)
    val successText = stringResource(R.string.success)
    val apiError1401 = stringResource(R.string.api_error_1401)
    val apiError1402 = stringResource(R.string.api_error_1402)
    val apiError1403 = stringResource(R.string.api_error_1403)
    val apiError1404 = stringResource(R.string.api_error_1404)
    val apiError1405 = stringResource(R.string.api_error_1405)

    // Maps a failed response code to its message: 1403 gives apiError1403, while any code not
    // listed, such as 0 or 2, falls back to apiErrorOther.
    fun verifyCode(code: Int): String = when (code) {
        1401 -> apiError1401
        1402 -> apiError1402
        1403 -> apiError1403
        1404 -> apiError1404
        1405 -> apiError1405
        else -> apiErrorOther
    }

    // The Unit key runs load once each time this screen enters composition; recompositions do not
    // repeat it.
    LaunchedEffect(Unit) { vm.load(friendLogin) }
    // Events are handled one at a time, and showSnackbar suspends until the snackbar is dismissed.
    // Later events therefore wait their turn instead of replacing the current snackbar.
    LaunchedEffect(vm.viewEvent) {
        vm.viewEvent.collect(
            ChatDetailEventCollector(
                scaffoldState, successText, navCtrl, apiErrorOther, apiError1401, apiError1402,
                apiError1403, apiError1404, apiError1405
            )
        )
    }

    // Back is intercepted only while searching, so it closes the search and clears results, the
    // same as onClose. Otherwise back pops the screen normally.
    BackHandler(enabled = isSearchMode.value) {
        isSearchMode.value = false
        vm.clearSearchResults()
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The search pane fully replaces the settings column inside the same Box, so only one of
        // them is ever composed.
        if (isSearchMode.value) {
            ChatHistorySearchPane(
                vm = vm,
                onClose = {
                    isSearchMode.value = false
                    vm.clearSearchResults()
                },
                onOpenMessage = { message ->
                    // Hand the picked message id back to the chat screen so it can scroll to it
                    navCtrl.previousBackStackEntry?.savedStateHandle?.set("chat_scroll_to_message", message.id)
                    navCtrl.popBackStack()
                },
            )
        } else Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ScreenTitleBar(
                title = stringResource(R.string.chat_detail_title),
                onBack = { navCtrl.popBackStack() },
            )
            // These are read from view-model state on every recomposition, so the header updates
            // once load fills them in.
            val friendDisplayName = vm.detail.value.friendName
            val friendPic = vm.detail.value.friendPic
            val profileSubtitle = vm.company.value
            // The profile route is built from friendLogin rather than the loaded detail, so
            // tapping works even before loading finishes.
            FriendHeaderCard(
                name = friendDisplayName,
                pic = friendPic,
                subtitle = profileSubtitle,
                onClick = { RouteUtils.navTo(navCtrl, RouteUtils.buildFriend(friendLogin)) },
            )
            GroupGap()
            SettingRow(
                title = stringResource(R.string.block_user),
                height = 55.dp,
                dividerIndent = 14.dp,
                trailing = {
                    if (vm.loaded.value) {
                        // The switch shows vm.isBlock and passes the requested value to
                        // vm.setBlock.
                        DesignSwitch(vm.isBlock.value, { vm.setBlock(it) })
                    } else {
                        SwitchPlaceholder()
                    }
                },
            )
            SettingRow(
                title = stringResource(R.string.pin_chat),
                height = 55.dp,
                showDivider = false,
                trailing = {
                    if (vm.loaded.value) {
                        // The pin switch reads vm.rank and writes through vm.setStick, using the
                        // same loaded guard as the block row.
                        DesignSwitch(vm.rank.value, { vm.setStick(it) })
                    } else {
                        SwitchPlaceholder()
                    }
                },
            )
            GroupGap()
            // Opening search only sets the local flag; nothing is pushed onto the back stack,
            // which is why BackHandler handles leaving the pane.
            SettingRow(
                title = stringResource(R.string.search_chat_history),
                height = 55.dp,
                dividerIndent = 14.dp,
                trailing = { chevronRightContent() },
                onClick = { isSearchMode.value = true },
            )
            GroupGap()
            // vm.isFriend picks the bottom action: a destructive delete that asks for confirmation
            // first, or a direct add.
            if (vm.isFriend.value) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(55.dp)
                        .background(ColorSurface)
                        .clickable { deleteFriendConfirm.value = true },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        stringResource(R.string.delete_friend),
                        color = ColorError,
                        fontSize = 15.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            } else {
                // The add row stops taking clicks while vm.adding is true, so repeated taps cannot
                // start a second add.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(55.dp)
                        .background(ColorSurface)
                        .clickable(enabled = !vm.adding.value) { vm.addFriend() },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        stringResource(R.string.add_friend),
                        color = ColorOnSurface,
                        fontSize = 15.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            }
            Spacer(Modifier.height(9.dp))
        }
    }

    // The dialog is drawn outside the Box, so it can show over either branch. Confirming clears
    // the flag before calling deleteFriend, so the dialog closes at once.
    if (deleteFriendConfirm.value) {
        ConfirmDialog(
            message = stringResource(R.string.delete_friend_confirm),
            confirmColor = ColorError,
            onConfirm = {
                deleteFriendConfirm.value = false
                vm.deleteFriend()
            },
            onDismiss = { deleteFriendConfirm.value = false },
        )
    }
}

/**
 * queryText lives in local remember state and is lost when the pane leaves composition. Results
 * live in the view model, which is why both exit paths call clearSearchResults.
 */
@Composable
private fun ChatHistorySearchPane(
    vm: ChatDetailViewModel,
    onClose: () -> Unit,
    onOpenMessage: (InstantMessageEntity) -> Unit,
) {
    var queryText by remember { mutableStateOf("") }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
    ) {
        ScreenTitleBar(
            title = stringResource(R.string.search_chat_history),
            onBack = onClose,
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .height(36.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(ColorFieldSurface),
            contentAlignment = Alignment.CenterStart,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = ColorSecondaryText,
                )
                Spacer(Modifier.width(6.dp))
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                    // The hint is drawn under the text field in the same Box and only while the
                    // query is empty, serving as a placeholder since BasicTextField has none.
                    if (queryText.isEmpty()) {
                        Text(
                            text = stringResource(R.string.search_chat_hint),
                            color = ColorSecondaryText,
                            fontSize = 15.sp,
                        )
                    }
                    BasicTextField(
                        value = queryText,
                        onValueChange = {
                            queryText = it
                            vm.search(it)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = TextStyle(
                            color = ColorOnSurface,
                            fontSize = 15.sp,
                        ),
                        singleLine = true,
                    )
                }
            }
        }
        Spacer(Modifier.height(9.dp))
        // "No result" needs searchDone as well as an empty list, so it does not appear before the
        // first search finishes. The empty LazyColumn below is still composed.
        if (vm.searchDone.value && vm.results.isEmpty()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 40.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(R.string.no_result),
                    color = ColorSecondaryText,
                    fontSize = 14.sp,
                )
            }
        }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            val results = vm.results
            // Rows are keyed by message id so they keep their identity as results change;
            // LazyColumn needs these keys to be unique within results.
            items(results, key = { it.id }) { entity ->
                SearchResultRow(
                    entity = entity,
                    onClick = { onOpenMessage(entity) },
                )
            }
        }
    }
}

@Composable
internal fun SearchResultRow(
    entity: InstantMessageEntity,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorSurface)
            .clickable(onClick = onClick),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp, vertical = 10.dp),
        ) {
            // Long messages are cut to three lines with an ellipsis, keeping result rows short.
            Text(
                text = entity.content,
                color = ColorOnSurface,
                fontSize = 15.sp,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
                lineHeight = 21.sp,
            )
            Spacer(Modifier.height(4.dp))
            // createTime is treated as epoch milliseconds, because it is wrapped directly in Date.
            Text(
                text = formatMessageTime(entity.createTime),
                color = ColorSecondaryText,
                fontSize = 11.sp,
            )
        }
        // The 14dp insets on both sides match the row's horizontal content padding, so the divider
        // lines up with the text.
        RowDivider(start = 14.dp, end = 14.dp)
    }
}

@Composable
private fun FriendHeaderCard(
    name: String,
    pic: String,
    subtitle: String,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(67.dp)
            .background(ColorSurface)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An empty pic falls back to the bundled avatar drawable; otherwise NetworkUtils builds a
        // request with pic appended to a fixed image path. The model is typed Any because
        // AsyncImage accepts either.
        val model: Any = if (pic.isNotEmpty()) {
            NetworkUtils.buildImageRequest(LocalContext.current, "https://img-album.example/0-0/$pic")
        } else {
            R.drawable.ic_avatar
        }
        AsyncImage(
            model = model,
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(6.dp)),
            contentScale = ContentScale.Crop,
        )
        Spacer(Modifier.width(11.dp))
        Column {
            Text(
                text = name,
                color = ColorOnSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The spacer and subtitle appear only for non-blank text, so with no company the name
            // stands alone, centred vertically in the 67dp row.
            if (subtitle.isNotBlank()) {
                Spacer(Modifier.height(4.dp))
                Text(
                    text = subtitle,
                    color = ColorSecondaryText,
                    fontSize = 12.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

@Composable
private fun ConfirmDialog(
    message: String,
    confirmColor: Color,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // With no title, only the message is shown. Tapping outside or pressing back calls onDismiss,
    // the same as the "no" button.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = null,
        text = {
            Text(
                text = message,
                modifier = Modifier.fillMaxWidth(),
                color = ColorOnSurface,
                textAlign = TextAlign.Center,
            )
        },
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(
                    text = stringResource(R.string.yes),
                    color = confirmColor,
                )
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(R.string.no))
            }
        },
        containerColor = ColorSurface,
        tonalElevation = 8.dp,
    )
}

/**
 * Formats epoch milliseconds in the default time zone through the shared messageTimeFormat.
 */
private fun formatMessageTime(time: Long): String = messageTimeFormat.format(Date(time))

@Composable
private fun SwitchPlaceholder() {
    // The 11dp corner radius is half the 22dp height, giving a pill shape about the size of the
    // switch it stands in for.
    Box(
        modifier = Modifier
            .size(width = 40.dp, height = 22.dp)
            .clip(RoundedCornerShape(11.dp))
            .background(ColorBorder.copy(alpha = 0.35f)),
    )
}
