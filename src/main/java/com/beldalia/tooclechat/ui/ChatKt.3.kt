/*
 * Renders one conversation: a message list, a top bar and a bottom input bar, which pickers for
 * albums, device files and received files or a full-screen preview can replace. ChatViewModel
 * supplies the messages, a tail revision counter and a stream of view events, and remembered flags
 * decide which panel fills the screen. Several effects share pendingScrollTarget, scrollDoneFor
 * and autoScrollHold, so a jump to one message, requested through the current back stack entry's
 * saved state, stops the automatic scroll to the newest message until its highlight ends. API
 * error codes and upload results become snackbar text.
 */
package com.beldalia.tooclechat.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.model.InstantMessage
import com.beldalia.tooclechat.viewmodel.BaseViewEvent
import com.beldalia.tooclechat.viewmodel.ChatViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

// Main composition of the chat screen: gathers view state, runs its side effects for scrolling,
// highlighting and view events, then picks which panel to show.
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChatScreen(navCtrl: NavHostController, scaffoldState: BottomSheetScaffoldState,
               friendLogin: String) {
    val chatViewModel: ChatViewModel = hiltViewModel()
    val context = LocalContext.current
    var showPickFile by remember { mutableStateOf(false) }
    val textEntered = remember { mutableStateOf(TextFieldValue("")) }
    val bottomPanel = remember { mutableStateOf(ChatBottomPanel.None) }
    var showFilePicker by remember { mutableStateOf(false) }
    var showSendFile by remember { mutableStateOf(false) }
    // This call sits in composition, so it runs on every recomposition; the one-time start and
    // history load happen in the effect below.
    chatViewModel.init(context, friendLogin)
    // A Unit key runs this once each time the screen enters composition, not on recomposition.
    LaunchedEffect(Unit) {
        chatViewModel.start()
        chatViewModel.getChatHistoryWithDb(friendLogin)
    }
    val msgList = chatViewModel.chatList
    val lazyListState = rememberLazyListState()
    val revisionKey by chatViewModel.tailRevision
    var perfRendered by remember { mutableStateOf(false) }
    LaunchedEffect(msgList.size) {
        if (!perfRendered && msgList.isNotEmpty()) {
            perfRendered = true
        }
    }
    var toBottom by remember { mutableStateOf(false) }
    var showLoginDialog by remember { mutableStateOf(false) }
    var loginHinted by remember { mutableStateOf(false) }
    // Message id another screen asked this chat to scroll to, -1 when none.
    val currentBackStackEntry = navCtrl.currentBackStackEntry
    // The flow is rebuilt only when the back stack entry changes; without an entry, a fixed flow
    // holding -1 means no jump is ever requested.
    val scrollTargetFlow = remember(currentBackStackEntry) {
        currentBackStackEntry?.savedStateHandle?.getStateFlow("chat_scroll_to_message", -1L)
            ?: MutableStateFlow(-1L)
    }
    val scrollTarget by scrollTargetFlow.collectAsState()
    var pendingScrollTarget by remember { mutableStateOf(-1L) }
    var scrollDoneFor by remember { mutableStateOf(-1L) }
    var highlightedMessageId by remember { mutableStateOf(-1L) }
    var autoScrollHold by remember { mutableStateOf(false) }
    var bottomPanelOpen by remember { mutableStateOf(false) }
    // Keyboard or bottom panel takes space from the message list.
    val inputExpanded = WindowInsets.isImeVisible || bottomPanelOpen
    // When the keyboard or bottom panel opens, the list jumps to its last item so the newest
    // message stays visible above it, unless a highlighted jump holds the scroll.
    LaunchedEffect(inputExpanded) {
        if (inputExpanded && !autoScrollHold && msgList.isNotEmpty()) {
            lazyListState.scrollToItem(msgList.size - 1)
        }
    }
    // Take over the requested scroll target.
    LaunchedEffect(scrollTarget) {
        // Only positive ids count as requests. Removing the key uses the request up, so from here
        // on the id lives only in pendingScrollTarget.
        if (scrollTarget > 0L) {
            pendingScrollTarget = scrollTarget
            navCtrl.currentBackStackEntry?.savedStateHandle?.remove<Long>("chat_scroll_to_message")
        }
    }
    // This is turned off while a picker panel is open, because each panel registers its own
    // handler that closes just that panel.
    BackHandler(enabled = !showPickFile && !showFilePicker && !showSendFile) {
        navCtrl.popBackStack()
    }
    // stringResource is composable and cannot be called from the collecting coroutine, so every
    // message is resolved here in advance.
    val apiError401 = stringResource(R.string.api_error_401)
    val apiError1301 = stringResource(R.string.api_error_1301)
    val apiError1302 = stringResource(R.string.api_error_1302)
    val apiError1303 = stringResource(R.string.api_error_1303)
    val apiError1304 = stringResource(R.string.api_error_1304)
    val apiError1305 = stringResource(R.string.api_error_1305)
    val apiError1306 = stringResource(R.string.api_error_1306)
    val apiError1401 = stringResource(R.string.api_error_1401)
    val apiError1402 = stringResource(R.string.api_error_1402)
    val apiError1403 = stringResource(R.string.api_error_1403)
    val apiError1404 = stringResource(R.string.api_error_1404)
    val apiErrorOther = stringResource(R.string.api_error_other)
    val successStr = stringResource(R.string.success)
    val uploadFailedStr = stringResource(R.string.upload_failed)
    val viewEvent = chatViewModel.viewEvent
    // The key is the flow object, so collection restarts only if the view model exposes a
    // different flow.
    LaunchedEffect(viewEvent) {
        chatViewModel.viewEvent.collect { event ->
            when (event) {
                is BaseViewEvent.ToBottom -> toBottom = true
                is BaseViewEvent.NeedLogin -> {
                    // loginHinted lets the dialog appear at most once while this composition
                    // lives, even if NeedLogin arrives repeatedly.
                    if (!loginHinted) {
                        loginHinted = true
                        showLoginDialog = true
                    }
                }
                is BaseViewEvent.UploadResult -> scaffoldState.snackbarHostState.showSnackbar(
                    if (event.success) successStr else uploadFailedStr
                )
                is BaseViewEvent.ApiError -> {
                    // Each known code maps to its own text, so 1303 gives apiError1303, and any
                    // unlisted code, such as 500, gives apiErrorOther.
                    val errStr =
                        when (event.code) {
                            401 -> apiError401
                            1301 -> apiError1301
                            1302 -> apiError1302
                            1303 -> apiError1303
                            1304 -> apiError1304
                            1305 -> apiError1305
                            1306 -> apiError1306
                            1401 -> apiError1401
                            1402 -> apiError1402
                            1403 -> apiError1403
                            1404 -> apiError1404
                            else -> apiErrorOther
                        }
                    scaffoldState.snackbarHostState.showSnackbar(errStr)
                }
                else -> {}
            }
        }
    }
    // Scroll to the latest message on request, unless a jump to a specific message is pending.
    LaunchedEffect(toBottom) {
        if (!toBottom) {
            return@LaunchedEffect
        }
        // && binds tighter than ||, so this skips when the hold is on or when a jump is pending
        // but not yet done. For example, pending 42 with scrollDoneFor -1 skips; once the jump
        // sets scrollDoneFor to 42, the scroll goes ahead unless the hold is on.
        if (autoScrollHold || pendingScrollTarget > 0L && pendingScrollTarget != scrollDoneFor) {
            toBottom = false
            return@LaunchedEffect
        }
        // lastIndex is -1 only for an empty list, which returns just below before the value is
        // used.
        val lastIndex = if (msgList.isNotEmpty()) msgList.size - 1 else -1
        if (msgList.isEmpty()) {
            toBottom = false
            return@LaunchedEffect
        }
        // If the last item is already the first one visible, scrollToItem is skipped and only the
        // overflow step may move the list.
        if (lazyListState.firstVisibleItemIndex < lastIndex) {
            lazyListState.scrollToItem(lastIndex)
        }
        // After scrollToItem the last item's top lines up with the viewport top. An item 1200 px
        // tall in a 900 px viewport gives an overflow of 300, which scrollBy moves further so the
        // item's end shows.
        val lastVisible = lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()
        if (lastVisible != null) {
            val viewportHeight = lazyListState.layoutInfo.viewportEndOffset -
                    lazyListState.layoutInfo.viewportStartOffset
            // A last item taller than the viewport needs an extra scroll to show its end.
            val overflow = lastVisible.size - viewportHeight
            if (overflow > 0) {
                lazyListState.scrollBy(overflow.toFloat())
            }
        }
        // Resetting to false matters because the effect is keyed on this flag: a later ToBottom
        // that set true while it was still true would not restart the effect.
        toBottom = false
    }
    // Follow the tail when it changes, unless a jump to a specific message is pending.
    LaunchedEffect(revisionKey) {
        // This uses the same guard as the ToBottom effect, but it has no flag to reset; it runs
        // again whenever tailRevision changes.
        if (autoScrollHold || pendingScrollTarget > 0L && pendingScrollTarget != scrollDoneFor) {
            return@LaunchedEffect
        }
        val lastIndex = if (msgList.isNotEmpty()) msgList.size - 1 else -1
        if (msgList.isEmpty()) {
            return@LaunchedEffect
        }
        if (lazyListState.firstVisibleItemIndex < lastIndex) {
            lazyListState.scrollToItem(lastIndex)
        }
        // visibleItemsInfo is empty when nothing is laid out yet, so the effect stops there.
        val lastVisible = lazyListState.layoutInfo.visibleItemsInfo.lastOrNull() ?: return@LaunchedEffect
        val viewportHeight = lazyListState.layoutInfo.viewportEndOffset -
                lazyListState.layoutInfo.viewportStartOffset
        val overflow = lastVisible.size - viewportHeight
        if (overflow <= 0) {
            return@LaunchedEffect
        }
        lazyListState.scrollBy(overflow.toFloat())
    }
    // Jump to the requested message once it is loaded and highlight it.
    LaunchedEffect(pendingScrollTarget, msgList.size) {
        val target = pendingScrollTarget
        if (target <= 0L || target == scrollDoneFor || msgList.isEmpty()) {
            return@LaunchedEffect
        }
        // messageId is compared as text, so the Long target is turned into a string to match.
        val index = msgList.indexOfFirst { it.messageId == target.toString() }
        if (index < 0) {
            return@LaunchedEffect
        }
        // Marking the target done and setting the hold before scrolling stops the tail and
        // ToBottom effects from pulling the list back to the bottom.
        scrollDoneFor = target
        autoScrollHold = true
        // Two items above the target are left in view; an index of 1 gives 0 after coerceAtLeast.
        lazyListState.scrollToItem((index - 2).coerceAtLeast(0))
        highlightedMessageId = target
    }
    // Drop the highlight after a while and let auto scrolling resume.
    LaunchedEffect(highlightedMessageId) {
        if (highlightedMessageId > 0L) {
            // If another target is highlighted during this delay, the effect is cancelled and
            // restarted, so the 1800 ms count begins again for the new id.
            delay(1800)
            autoScrollHold = false
            highlightedMessageId = -1L
        }
    }
    // Fetch unread messages for current conversation
    LaunchedEffect(Unit) {
        chatViewModel.getUnReadMessage(friendLogin)
    }
    val focusManager = LocalFocusManager.current
    val myAvatar = chatViewModel.myAvatar
    val friendAvatar = chatViewModel.friendAvatar
    // This gives "-1" when nothing is highlighted, and the string is rebuilt only when the id
    // changes.
    val highlightedKey = remember(highlightedMessageId) { highlightedMessageId.toString() }
    // Keyed on the view model, the lambda keeps the same instance across recompositions instead of
    // being created anew each time.
    val onPreview = remember(chatViewModel) {
        { message: InstantMessage ->
            // Preview: show on full screen.
            chatViewModel.changeFullScreen(message.messageId, true)
        }
    }
    // Any scroll, user or programmatic, clears focus, which hides the keyboard.
    LaunchedEffect(lazyListState.isScrollInProgress) {
        if (lazyListState.isScrollInProgress) {
            focusManager.clearFocus()
        }
    }
    Box(modifier = Modifier) {
        // The branch order sets priority: the send-file chooser, then the album picker, then the
        // file picker, then full-screen preview, and only then the chat column.
        when {
            showSendFile -> {
                // This handler is registered only while the panel is shown, and it closes just the
                // panel, not the screen.
                BackHandler { showSendFile = false }
                // The first callback swaps this chooser for the file picker and the second for the
                // album picker; choosing a received file sends it and closes the chooser.
                FileSourceScreen(
                    {
                        showSendFile = false
                        showFilePicker = true
                    },
                    {
                        showSendFile = false
                        showPickFile = true
                    },
                    { showSendFile = false },
                    chatViewModel.receivedFiles,
                    chatViewModel.receivedFilesLoading.value,
                    { chatViewModel.loadReceivedFiles() },
                    { file ->
                        chatViewModel.sendReceivedFile(file)
                        showSendFile = false
                    }
                )
            }
            showPickFile -> {
                BackHandler { showPickFile = false }
                // Both the multi-image and the single-image callbacks close the picker after
                // handing the images to the view model.
                AlbumPickerScreen(
                    { images ->
                        chatViewModel.sendImages(images)
                        showPickFile = false
                    },
                    { showPickFile = false },
                    { image ->
                        chatViewModel.sendImage(image)
                        showPickFile = false
                    }
                )
            }
            showFilePicker -> {
                BackHandler { showFilePicker = false }
                // Choosing a file sends it, and opening one hands it to openFile; either way the
                // picker closes.
                FilePickerScreen(
                    { file ->
                        chatViewModel.sendFile(file)
                        showFilePicker = false
                    },
                    { showFilePicker = false },
                    { file ->
                        chatViewModel.openFile(file)
                        showFilePicker = false
                    }
                )
            }
            // Full-screen preview is turned on by onPreview through changeFullScreen and yields to
            // any open picker.
            chatViewModel.showFullScreen.value -> {
                ShowMessageOnFullScreen(chatViewModel)
            }
            else -> {
                // imePadding shrinks the column by the keyboard's height, so the weighted list
                // area gets smaller instead of sliding under the keyboard.
                Column(
                    modifier = Modifier.fillMaxSize().imePadding(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    TopBar(chatViewModel, { navCtrl.popBackStack() }) {
                        navCtrl.navigate("chat_setting/$friendLogin")
                    }
                    // While it shows, the dialog takes the list's weighted space; dismissing it
                    // leaves the screen, and confirming it opens login.
                    if (showLoginDialog) {
                        LoginDialog(
                            Modifier.weight(1f),
                            {
                                showLoginDialog = false
                                navCtrl.popBackStack()
                            },
                            {
                                showLoginDialog = false
                                navCtrl.navigate("login")
                            }
                        )
                    } else {
                        // Message list; tapping it hides the keyboard.
                        Box(modifier = Modifier
                            .weight(1f)
                            .pointerInput(Unit) {
                                // With a Unit key the tap detector is installed once and not reset
                                // on recomposition.
                                detectTapGestures(onTap = { focusManager.clearFocus() })
                            }) {
                            LazyColumn(
                                Modifier
                                    .fillMaxSize()
                                    .padding(horizontal = 12.dp),
                                lazyListState,
                                userScrollEnabled = true
                            ) {
                                // highlightedKey and onPreview are passed through so each message
                                // row can show the jump highlight and open full-screen preview.
                                populateMessageList(msgList,
                                    chatViewModel, myAvatar, friendAvatar, highlightedKey, onPreview)
                            }
                        } // Message list
                    }
                    // Bottom bar
                    BottomBar(
                        { text -> chatViewModel.sendTextMessage(text) },
                        { open -> bottomPanelOpen = open },
                        { showPickFile = true },
                        { showSendFile = true },
                        chatViewModel.uploading.value,
                        { chatViewModel.cancelUpload() },
                        textEntered,
                        bottomPanel
                    )
                } // Column
            }
        }
    } // Root Box
}
