/*
 * Renders an attachment panel: a full-width column with an edge-to-edge divider above a
 * fixed-height row of tappable tiles, one to pick an image and one to pick a file. AttachPanel
 * only lays out the tiles and passes its two callbacks through; AttachEntry builds each tile from
 * a string resource id and a drawable resource id and calls its callback on tap. The only state is
 * the interaction source each entry remembers. The chat screen's other pieces follow, each section
 * opening with its own description: the input bar, ChatScreen, the bubbles, the login dialog, the
 * top bar, the lifted screen callbacks, and ChatItem with the message list it fills.
 */
@file:JvmName("ChatKt")

package com.beldalia.tooclechat.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.ui.theme.colorSecondaryText
import com.beldalia.tooclechat.ui.theme.colorSurface
import com.beldalia.tooclechat.widget.RowDivider
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.beldalia.tooclechat.ui.theme.background
import com.beldalia.tooclechat.ui.theme.colorDisabled
import com.beldalia.tooclechat.ui.theme.colorDivider
import com.beldalia.tooclechat.ui.theme.colorOnAccent
import com.beldalia.tooclechat.ui.theme.colorPrimary
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.beldalia.tooclechat.model.InstantMessage
import com.beldalia.tooclechat.ui.chat.ChatBubble
import com.beldalia.tooclechat.ui.chat.resolveChatBubble
import com.beldalia.tooclechat.viewmodel.ChatViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Description
import androidx.compose.material3.IconButton
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil3.compose.AsyncImage
import com.beldalia.tooclechat.ui.theme.colorBubbleOutgoingText
import com.beldalia.tooclechat.ui.theme.colorError
import com.beldalia.tooclechat.utils.AttachmentStore
import com.beldalia.tooclechat.utils.NetworkUtils
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.mutableIntStateOf
import coil3.compose.SubcomposeAsyncImage
import androidx.compose.foundation.border
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.painter.ColorPainter
import com.beldalia.tooclechat.ui.theme.ColorBorder
import com.beldalia.tooclechat.ui.theme.ColorDisabled
import com.beldalia.tooclechat.ui.theme.ColorOnSurface
import com.beldalia.tooclechat.ui.theme.ColorSecondaryText
import com.beldalia.tooclechat.ui.theme.ColorSurfaceVariant
import com.beldalia.tooclechat.widget.ToocleChatTextButton
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.filled.Error
import androidx.compose.ui.text.style.TextAlign
import com.beldalia.tooclechat.model.MessageState
import com.beldalia.tooclechat.ui.theme.Background
import com.beldalia.tooclechat.ui.theme.ColorError
import com.beldalia.tooclechat.ui.theme.Purple80
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.ui.text.TextStyle
import java.util.Calendar
import java.util.Date
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.painter.Painter
import com.beldalia.tooclechat.utils.RouteUtils
import com.beldalia.tooclechat.viewmodel.ReceivedFile
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import com.beldalia.tooclechat.utils.Stickers
import com.beldalia.tooclechat.utils.chatItemBackground
import java.text.SimpleDateFormat
import java.util.Locale

private const val STICKER_INLINE_ID = "sticker"

@Composable
fun AttachPanel(
    onPickImage: () -> Unit,
    onPickFile: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, and fillMaxWidth is added after it, so any size limits
    // the caller sets still apply.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Zero start and end insets make the divider run across the whole panel width.
        RowDivider(start = 0.dp,end = 0.dp)
        // The fixed 200dp height keeps the panel the same size however many tiles it holds; the
        // start and top padding pin the tiles to the top-left, with 4dp between them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .padding(start = 12.dp, top = 18.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
                // Tiles appear left to right in call order, so the image tile comes first.
                AttachEntry(
                    label = R.string.pick_image,
                    icon = R.drawable.ic_attach_image,
                    onClick = onPickImage
                )
                AttachEntry(
                    label = R.string.pick_file,
                    icon = R.drawable.ic_attach_file,
                    onClick = onPickFile
                )
        }
    }
}

/**
 * The resource ids are resolved during composition, so they must name a real string and a real
 * vector drawable.
 */
@Composable
private fun AttachEntry(
    @StringRes label: Int,
    @DrawableRes icon: Int,
    onClick: () -> Unit
) {
    // remember keeps the same interaction source across recompositions; with indication set to
    // null, a tap shows no ripple.
    val mi = remember { MutableInteractionSource() }
    // The 68dp width is wider than the 56dp icon box, which leaves room for the label; padding
    // comes after clickable, so the 6dp vertical padding is part of the tappable area.
    Column(
        modifier = Modifier
            .width(68.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                interactionSource = mi,
                indication = null,
                onClick = onClick
            )
            .padding(vertical = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(56.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(colorSurface),
            contentAlignment = Alignment.Center
        ) {
            // There is no content description; the Text below names the entry.
            Icon(
                imageVector = ImageVector.vectorResource(icon),
                contentDescription = null,
                modifier = Modifier.size(26.dp),
                tint = colorOnSurface
            )
        }
        Spacer(Modifier.height(8.dp))
        // The label is limited to one line and ends with an ellipsis, so long labels never make
        // the 68dp column taller.
        Text(
            text = stringResource(label),
            color = colorSecondaryText,
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/*
 * Renders the chat screen's bottom input bar: a text field, a sticker toggle, a send-or-attach
 * button, and an optional panel shown beneath them. The text and the open panel live in two
 * MutableState holders that the caller may pass in to keep control of them; otherwise they are
 * remembered locally. Input edits, sticker picks and sends all write to the text state. The panel
 * toggles, the field's focus and the back key all write to the panel state, and the caller is told
 * whenever a panel opens or closes.
 */
/**
 * The sending flag only changes how the action button looks and what a click on it does. It
 * never changes the text, so the caller must clear it once a send finishes.
 */
@Composable
fun BottomBar(
    onSendClick: (String) -> Unit,
    onPanelChange: (Boolean) -> Unit = {},
    onAttachImage: () -> Unit = {},
    onAttachFile: () -> Unit = {},
    sending: Boolean = false,
    onCloseClick: () -> Unit = {},
    textState: MutableState<TextFieldValue> = remember { mutableStateOf(TextFieldValue("")) },
    panelState: MutableState<ChatBottomPanel> = remember { mutableStateOf(ChatBottomPanel.None) },
) {
    val focus = LocalFocusManager.current
    val keyboard = LocalSoftwareKeyboardController.current
    // This effect is keyed on the panel value, so it runs on the first composition and again on
    // every change. A fresh bar therefore reports false once straight away.
    LaunchedEffect(panelState.value) {
        onPanelChange(panelState.value != ChatBottomPanel.None)
    }
    val panelOpen = panelState.value != ChatBottomPanel.None
    // The back press is only taken while a panel is showing. With no panel it falls through to the
    // normal back handling.
    BackHandler(enabled = panelOpen) {
        panelState.value = ChatBottomPanel.None
    }
    // isNotBlank means text made only of spaces counts as empty. The right-hand button then opens
    // the attach panel instead of sending.
    val canSend = textState.value.text.isNotBlank()
    // Closes the panel if it is already open, otherwise hides the keyboard and opens it
    val togglePanel: (ChatBottomPanel) -> Unit = { target ->
        if (panelState.value == target) {
            panelState.value = ChatBottomPanel.None
        } else {
            // Focus is cleared and the keyboard hidden before the panel opens, so the keyboard and
            // the panel never take up space at the same time.
            focus.clearFocus()
            keyboard?.hide()
            panelState.value = target
        }
    }
    // imePadding raises the whole bar, panel included, above the soft keyboard while it is
    // showing.
    Column(
        modifier = Modifier
            .imePadding()
            .fillMaxWidth()
            .background(background),
        verticalArrangement = Arrangement.Top,
    ) {
        // 分割线
        Box(
            modifier = Modifier.fillMaxWidth()
                .height(1.dp)
                .background(colorDivider)
        )
        Row(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 10.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val placeholder = stringResource(R.string.chat_input_hint)
            // When the field gains focus, any open panel closes. This is the reverse of
            // togglePanel, which hides the keyboard when a panel opens.
            ChatInputField(
                value = textState.value,
                onValueChange = { textState.value = it },
                hint = placeholder,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 10.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(colorSurface)
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                onFocusChanged = { if (it) panelState.value = ChatBottomPanel.None }
            )
            // With the indication set to null, the sticker button shows no ripple when pressed.
            // The icon tint alone shows whether the sticker panel is open.
            val interaction = remember { MutableInteractionSource() }
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.size(27.dp).clip(RoundedCornerShape(6.dp))
                    .clickable(
                        interactionSource = interaction,
                        indication = null,
                        onClick = { togglePanel(ChatBottomPanel.Sticker) }
                    )
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_face),
                    modifier = Modifier.size(26.7.dp),
                    tint = if (panelState.value == ChatBottomPanel.Sticker) colorPrimary else colorOnSurface,
                    contentDescription = null
                )
            }
            Spacer(Modifier.width(12.dp))
            // A single handler either sends or toggles the attach panel, depending on canSend when
            // it is clicked.
            val onClick = {
                if (canSend)
                    textState.value = textState.value.let {
                        // The listener gets the text as it stood before clearing, each sticker
                        // placeholder turned into its tag. The state is only written with the
                        // emptied value after onSendClick returns.
                        onSendClick(Stickers.draftToBody(it.text))
                        it.copy(text = "")
                    }
                else
                    togglePanel(ChatBottomPanel.Attach)
                Unit
            }
            // The button's shape and colour follow the same priority as its content: sending
            // first, then canSend, then idle. For example, while sending with text present it
            // stays greyed out, and a click cancels the upload.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .size(27.dp)
                    .clip(
                        if (canSend) RoundedCornerShape(6.dp)
                        else CircleShape
                    )
                    .background(
                        color = when {
                            sending -> colorDisabled
                            canSend -> colorPrimary
                            else -> colorSurface
                        }
                    )
                    .clickable(onClick = if (sending) onCloseClick else onClick)
            ) {
                // sending is checked before canSend, so the spinner replaces the send icon even
                // while text is present.
                when {
                    sending -> CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = colorOnAccent,
                        strokeWidth = 2.dp
                    )
                    canSend -> Image(
                        painter = painterResource(R.drawable.i_send),
                        contentDescription = stringResource(R.string.send_message),
                        modifier = Modifier.size(18.dp),
                    )
                    else -> Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_menu_plus),
                        tint = if (panelState.value == ChatBottomPanel.Attach) colorPrimary else colorOnSurface,
                        modifier = Modifier.size(27.dp),
                        contentDescription = null
                    )
                }
            }
        }
        // Only one panel is ever shown, because the panel state holds a single value.
        when (panelState.value) {
            ChatBottomPanel.None -> {}
            ChatBottomPanel.Attach -> AttachPanel({ onAttachImage() }, { onAttachFile() })
            // A chosen sticker's placeholder character is appended to the end of the text, and the
            // cursor is moved right after it. For example, "hi" plus a sticker puts the cursor at 3.
            // Lengths here are counted in UTF-16 units, and any selection the user had is dropped.
            ChatBottomPanel.Sticker -> StickerPanel({ url ->
                val sticker = Stickers.draftChar(url)?.toString() ?: return@StickerPanel
                val current = textState.value
                textState.value = TextFieldValue(
                    current.text + sticker,
                    TextRange(current.text.length + sticker.length)
                )
            })
        }
    }
}

/*
 * Renders one conversation: a message list, a top bar and a bottom input bar, which pickers for
 * albums, device files and received files or a full-screen preview can replace. ChatViewModel
 * supplies the messages, a tail revision counter and a stream of view events, and remembered flags
 * decide which panel fills the screen. Several effects share pendingScrollTarget, scrollDoneFor
 * and autoScrollHold, so a jump to one message, requested through the current back stack entry's
 * saved state, stops the automatic scroll to the newest message until its highlight ends. API
 * error codes and upload results become snackbar text.
 */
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
    // Kept as state objects as well, because BaseEventCollector writes them.
    val toBottomState = remember { mutableStateOf(false) }
    var toBottom by toBottomState
    val showLoginDialogState = remember { mutableStateOf(false) }
    var showLoginDialog by showLoginDialogState
    val loginHintedState = remember { mutableStateOf(false) }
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
        leaveChatAndExit(chatViewModel, friendLogin, context, navCtrl, scaffoldState)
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
        chatViewModel.viewEvent.collect(
            BaseEventCollector(
                scaffoldState, successStr, uploadFailedStr, toBottomState, loginHintedState,
                showLoginDialogState, apiError401, apiError1301, apiError1302, apiError1303,
                apiError1304, apiError1305, apiError1306, apiError1401, apiError1402, apiError1403,
                apiError1404, apiErrorOther
            )
        )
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
    val onRetry = remember(chatViewModel) {
        { message: InstantMessage ->
            // A failed message's error icon sends it again.
            resendMessage(chatViewModel, message)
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
                // Choosing a file sends it, and opening one (from another app) hands it to openFile,
                // which sends it too; either way the picker closes.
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
            // Full-screen preview is turned on through changeFullScreen and yields to any open
            // picker.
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
                    TopBar(chatViewModel, { leaveChatAndExit(chatViewModel, friendLogin, context, navCtrl, scaffoldState) }) {
                        openChatDetail(navCtrl, friendLogin)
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
                                // highlightedKey and onRetry are passed through so each message
                                // row can show the jump highlight and resend a failed message.
                                populateMessageList(msgList, chatViewModel, myAvatar.orEmpty(),
                                    friendAvatar.orEmpty(), highlightedKey, onRetry)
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

/*
 * Renders two chat attachment views in Compose: a fixed-width file bubble and a full-screen image
 * dialog. The bubble's icon, status line and colours follow the download state that
 * AttachmentStore reports for its key, and that state is read again on every recomposition. Taps
 * are disabled while a download runs. Otherwise a tap clears any recorded failure and calls
 * requestAttachmentPreview, which writes a new preview state back through a callback for
 * AttachmentPreviewHost to show. The viewer keeps its own zoom and pan state for each key and
 * applies it to an image loaded from a request that NetworkUtils builds.
 */
@Composable
private fun FileBubble(key: String, fileName: String, outgoing: Boolean) {
    val context = LocalContext.current
    // This state drives the spinner, the status text and the error colour, but only Downloading
    // blocks clicks.
    val state = AttachmentStore.stateOf(context, key, fileName)
    // Keyed on key and fileName, so a bubble reused for another attachment starts from a fresh
    // preview state instead of the previous one.
    var previewState by remember(key, fileName) { mutableStateOf(AttachmentPreviewState()) }
    val downloading = state is AttachmentStore.State.Downloading
    val textColor = if (outgoing) colorBubbleOutgoingText else colorOnSurface
    // Progress is shown as a percentage only when it is known. A progress of 0.427 shows as 42%
    // because toInt truncates. Any state other than the three named falls through to the plain
    // download label.
    val statusText = when (state) {
        is AttachmentStore.State.Downloading ->
            stringResource(R.string.attachment_downloading) +
                (state.progress?.let { " ${(it.toFloat() * 100).toInt()}%" } ?: "")
        is AttachmentStore.State.Ready -> stringResource(R.string.attachment_open)
        is AttachmentStore.State.Failed -> stringResource(R.string.attachment_download_failed)
        else -> stringResource(R.string.attachment_download)
    }
    Row(
        modifier = Modifier
            .padding(start = if (outgoing) 24.dp else 0.dp, end = if (outgoing) 0.dp else 28.dp)
            .width(200.dp)
            .clip(RoundedCornerShape(6.dp))
            .chatItemBackground(outgoing)
            .clickable(enabled = !downloading) {
                // Any recorded failure for this key is cleared before the request is made.
                // requestAttachmentPreview receives the current preview state and replaces it
                // through the lambda.
                AttachmentStore.clearFailure(key)
                requestAttachmentPreview(context, key, fileName, previewState) { previewState = it }
            }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (downloading)
            CircularProgressIndicator(
                strokeWidth = 2.dp,
                modifier = Modifier.size(24.dp),
                color = if (outgoing) colorBubbleOutgoingText else colorPrimary
            )
        else
            Icon(Icons.Default.Description, null, modifier = Modifier.size(24.dp), tint = textColor)
        Spacer(Modifier.width(8.dp))
        // weight(1f) gives the texts the width left after the icon and spacer, so a long file name
        // is cut with an ellipsis inside the 200dp bubble.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
            Text(fileName, color = textColor, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(statusText,
                color = if (state is AttachmentStore.State.Failed) colorError else colorSecondaryText,
                fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
    // Dismissing replaces the preview state with a fresh default one.
    AttachmentPreviewHost(state = previewState, onClear = { previewState = AttachmentPreviewState() })
}

@Composable
private fun FullScreenImageViewer(key: String, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // Scale and offset are remembered per key, so opening a different image starts at 1x with no
    // offset.
    var scale by remember(key) { mutableStateOf(1f) }
    var offset by remember(key) { mutableStateOf(Offset.Zero) }
    // Pinch zoom is limited to 1x..5x; panning is only allowed while zoomed in
    val state = rememberTransformableState { zoom, pan, _ ->
        scale = (scale * zoom).coerceIn(1f, 5f)
        // Once scale is back at 1x the offset snaps to zero and the image recentres. For example,
        // at scale 1.2 a pinch of 0.5 gives 0.6, which is clamped to 1.
        offset = if (scale <= 1f) Offset.Zero else offset + pan
    }
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
    ) {
        Box(Modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.Center) {
            // Remembered by key and context, so zoom-driven recompositions do not rebuild the
            // request.
            val request = remember(key, context) { NetworkUtils.buildImageRequest(context, key) }
            // Zoom and pan are applied through a graphics layer, so they change how the image is
            // drawn without changing the layout.
            AsyncImage(
                model = request,
                contentDescription = stringResource(R.string.attachment_image),
                contentScale = ContentScale.Fit,
                modifier = Modifier.fillMaxSize().graphicsLayer(scaleX = scale, scaleY = scale, translationX = offset.x, translationY = offset.y).transformable(state)
            )
            IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.TopEnd).statusBarsPadding().padding(8.dp)) {
                Icon(Icons.Default.Close, null)
            }
        }
    }
}

/*
 * Shows a chat image attachment as a rounded bubble whose size follows the loaded image's
 * proportions. The image request comes from NetworkUtils and is
 * loaded by SubcomposeAsyncImage. On success, EqualRatioImage reports the decoded width and
 * height. These are stored in state, and recomposition then resizes the bubble. Tapping the bubble
 * stores its path, which composes a full-screen viewer until that viewer's dismiss callback clears
 * it.
 */
/**
 * Bubble width for portrait, square or not-yet-measured images.
 */
private val IMAGE_BUBBLE_MAX_WIDTH = 100.dp
/**
 * Wider bubble used only when width exceeds height.
 */
private val IMAGE_BUBBLE_LANDSCAPE_WIDTH = 160.dp

/** Style of the short status text a bubble shows in place of its content, such as a load error. */
private object UiStyles {
    @Composable
    fun statusTextStyle(): TextStyle = TextStyle(fontSize = 12.sp, color = colorSecondaryText)
}

@Composable
private fun ImageBubble(path: String, isIncoming: Boolean) {
    val context = LocalContext.current
    // Path shown in the full-screen viewer, null while the viewer is closed
    var fullScreenPath by remember(path) { mutableStateOf<String?>(null) }
    // A value of 0 means the size is not known yet. Both values reset when the path changes.
    var imageBubbleWidth by remember(path) { mutableIntStateOf(0) }
    var imageBubbleHeight by remember(path) { mutableIntStateOf(0) }
    // Example: 1000×4000 gives 0.25. A 100×2000 image gives 0.05, which is raised to 0.125, so a
    // 100 dp bubble is at most 800 dp tall.
    val imageAspectRatio = if (imageBubbleWidth > 0 && imageBubbleHeight > 0) {
        (imageBubbleWidth.toFloat() / imageBubbleHeight.toFloat()).coerceAtLeast(0.125f)
    } else {
        null
    }
    // Example: 1600×900 gives about 1.78, so the bubble is 160 dp wide and about 90 dp tall. A
    // square image (1.0) stays at 100 dp.
    val imageBubbleWidthDp = if (imageAspectRatio != null && imageAspectRatio > 1f) {
        IMAGE_BUBBLE_LANDSCAPE_WIDTH
    } else {
        IMAGE_BUBBLE_MAX_WIDTH
    }
    // Keyed on path and context, so size-driven recompositions reuse the same request instead of
    // rebuilding it.
    val imageRequest = remember(path, context) {
        NetworkUtils.buildImageRequest(context, path)
    }
    // Until a size is known, the bubble is a square of the chosen width. Incoming bubbles are
    // inset from the start and outgoing ones from the end.
    SubcomposeAsyncImage(
        model = imageRequest,
        contentDescription = stringResource(R.string.attachment_image),
        modifier = Modifier
            .padding(
                start = if (isIncoming) 24.dp else 0.dp,
                end = if (!isIncoming) 28.dp else 0.dp
            )
            .width(imageBubbleWidthDp)
            .then(if (imageAspectRatio == null) Modifier.height(imageBubbleWidthDp) else Modifier.aspectRatio(imageAspectRatio))
            .clip(RoundedCornerShape(6.dp))
            .clickable { fullScreenPath = path },
        contentScale = ContentScale.Fit,
        loading = { Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() } },
        error = { Text(stringResource(R.string.image_load_failed), style = UiStyles.statusTextStyle()) },
        success = {
            EqualRatioImage(painter) { newWidth, newHeight ->
                // Store the decoded size so the bubble can adopt the image's aspect ratio
                if (newWidth != imageBubbleWidth || newHeight != imageBubbleHeight) {
                    // Only a changed size is written, so repeated success callbacks for the same
                    // image leave state untouched.
                    imageBubbleWidth = newWidth
                    imageBubbleHeight = newHeight
                }
            }
        }
    )

    fullScreenPath?.let { shownPath ->
        FullScreenImageViewer(
            shownPath,
            { fullScreenPath = null }
        )
    }
}

/*
 * Renders chat UI pieces in Compose: a dialog offering login or cancel, a message row that puts an
 * avatar and its content on one side, and a bordered placeholder bubble for media messages.
 * MessageRow takes its content as a composable lambda and lays it out beside the avatar, inset by
 * a fixed amount. MediaPlaceholderBubble is one kind of content that can go inside it. None of
 * these functions keep state of their own; all behaviour comes from the parameters and the
 * callbacks passed in.
 */
/**
 * Inner width of the placeholder bubble. Its side padding is added outside this width, so the
 * bubble takes 180 + 24 = 204dp when mine and 180 + 28 = 208dp otherwise.
 */
private val MEDIA_PLACEHOLDER_WIDTH = 180.dp

@Composable
fun LoginDialog(
    modifier: Modifier = Modifier,
    cancelAction: () -> Unit,
    loginAction: () -> Unit
) {
    // Dismissing the dialog by back press or an outside tap calls cancelAction, the same as the
    // cancel button. Turning off the platform default width lets the Surface fill the screen
    // width, less its 18dp padding.
    Dialog(
        onDismissRequest = cancelAction,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        val shape = RoundedCornerShape(12.dp)
        // The caller's modifier comes before this padding, so anything it adds applies outside the
        // 18dp margin.
        Surface(
            modifier = modifier
                .padding(18.dp)
                .fillMaxWidth(),
            shape = shape,
            color = Color.White
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(stringResource(R.string.token_error), color = ColorOnSurface)
                Spacer(Modifier.height(16.dp))
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Both buttons get weight 1f, so they split the row width equally after the
                    // 16dp spacer.
                    ToocleChatTextButton(
                        stringResource(R.string.login),
                        Modifier.weight(1f)
                    ) {
                        loginAction()
                    }
                    Spacer(Modifier.width(16.dp))
                    // The gradient has two identical stops, so it paints a solid ColorDisabled
                    // fill. The container colors are transparent, enabled or disabled, so that
                    // fill shows through. Its 8dp shape matches the button shape, so the corners
                    // line up.
                    Button(
                        onClick = { cancelAction() },
                        modifier = Modifier
                            .weight(1f)
                            .background(
                                Brush.linearGradient(
                                    listOf(
                                        ColorDisabled,
                                        ColorDisabled
                                    )
                                ), RoundedCornerShape(8.dp)
                            ),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.Transparent,
                            disabledContainerColor = Color.Transparent
                        )
                    ) {
                        Text(stringResource(R.string.cancel))
                    }
                }
            }
        }
    }
}

// Avatar aligned to the sender's side, with the message content inset beside it.
@Composable
private fun MessageRow(
    sender: String?,
    highlight: Boolean,
    leftPadding: Boolean = false,
    content: MessageRowContent
) {
    val context = LocalContext.current
    // The avatar and the content column are both children of this Box. When highlight is true,
    // both align to the end side; otherwise both align to the start side.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = if (highlight) Alignment.CenterEnd else Alignment.CenterStart
    ) {
        // With no sender, a plain 40dp rounded box holds the avatar's place, so the content keeps
        // the same offset.
        if (sender == null) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(ColorSurfaceVariant)
            )
        } else {
            // remember is keyed on sender and context, so the image request is built again only
            // when one of them changes, not on every recomposition.
            AsyncImage(
                model = remember(sender, context) {
                    // An empty avatar id falls back to the bundled avatar.
                    if (sender.isEmpty()) {
                        R.drawable.ic_avatar
                    } else {
                        NetworkUtils.buildImageRequest(
                            context,
                            "https://img-i-album.example/0-0/$sender"
                        )
                    }
                },
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .background(ColorSurfaceVariant, RoundedCornerShape(8.dp))
                    .clip(RoundedCornerShape(8.dp)),
                placeholder = ColorPainter(ColorSurfaceVariant),
                contentScale = ContentScale.Crop
            )
        }
        // The 44dp inset equals the 40dp avatar plus a 4dp gap. It is set on both sides, so the
        // content clears the avatar whichever side it is aligned to.
        Column(
            modifier = Modifier.padding(horizontal = 44.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            content()
        }
    }
}

/**
 * A plain composable lambda without a ColumnScope receiver, so content cannot use Column-only
 * modifiers such as weight.
 */
private typealias MessageRowContent = @Composable () -> Unit

@Composable
private fun MediaPlaceholderBubble(
            textRes: Int,
            mine: Boolean
){
    // Order matters here: the outer padding acts as a margin, then the fixed width is set. The
    // clip and border follow, and the 12dp/10dp inner padding keeps the icon and text away from
    // the border.
    Row(
        modifier = Modifier
            .padding(start = if (mine) 24.dp else 0.dp, end = if (!mine) 28.dp else 0.dp)
            .width(MEDIA_PLACEHOLDER_WIDTH)
            .clip(RoundedCornerShape(6.dp))
            .border(
                width = 1.dp,
                color = ColorBorder,
                shape = RoundedCornerShape(6.dp)
            ).padding(horizontal = 12.dp,vertical =10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(Icons.Default.Description, contentDescription = null,
            tint = ColorSecondaryText,
            modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(8.dp))
        // textRes must be a string resource id, because it is resolved through stringResource.
        Text(stringResource(textRes), fontSize = 13.sp, color = ColorSecondaryText)
    }
}

/*
 * Renders three chat UI pieces: a full-screen text overlay driven by the view model, a per-message
 * send-status indicator, and a centered system tip line. The overlay reads its text from
 * fullScreenContent and closes itself through the same view model state. The indicator reads the
 * message's current state and draws nothing, a spinner, or a tappable error icon. It is an
 * extension on BoxScope, so it can only be called inside a Box, where it pins itself to the
 * bottom-start corner.
 */
/**
 * Any tap on the backdrop sets showFullScreen to false and clears fullScreenContent, so the next
 * time the overlay opens it does not start with the previous text.
 */
@Composable
fun ShowMessageOnFullScreen(viewModel: ChatViewModel) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Background)
            .combinedClickable(onClick = {
                viewModel.showFullScreen.value = false
                viewModel.fullScreenContent.value = ""
            })
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Wrapping the text in a selection container lets the user select and copy the shown
            // content.
            SelectionContainer {
                Text(
                    text = viewModel.fullScreenContent.value,
                    color = ColorOnSurface,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp
                )
            }
        }
    }
}

/**
 * 消息的状态
 */
@Composable
private fun BoxScope.SendStateIndicator(
    message: InstantMessage,
    showStatus: Boolean,
    onFailedClick: (InstantMessage) -> Unit,
) {
    // These early returns keep the indicator Box out of the layout entirely when status display is
    // off or the message is already sent, so its bottom padding takes no space.
    if (!showStatus) return
    val state = message.state.value
    if (state == MessageState.SENT) return

    Box(
        modifier = Modifier
            .padding(bottom = 8.dp)
            .align(Alignment.BottomStart),
        contentAlignment = Alignment.TopStart
    ) {
        when (state) {
            // This branch is never reached because of the early return above, but it keeps the
            // when covering every MessageState.
            MessageState.SENT -> {
                // 已发送状态不显示任何内容
            }

            MessageState.SENDING -> {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = Purple80,
                    strokeWidth = 2.dp
                )
            }

            // Only the failed state is interactive: tapping the 20 dp icon passes the same message
            // back through onFailedClick.
            MessageState.FAILED -> {
                Icon(
                    imageVector = Icons.Default.Error,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp).clickable { onFailedClick(message) },
                    tint = ColorError
                )
            }
        }
    }
}

/**
 * Shows one full-width line in the secondary text color, centered, with its text taken entirely
 * from the string resource.
 */
@Composable
private fun SystemTipBubble() {
    Text(
        text = stringResource(R.string.global_black),
        modifier = Modifier.fillMaxWidth(),
        color = ColorSecondaryText,
        textAlign = TextAlign.Center,
    )
}

/*
 * Draws the chat screen's top bar: a 44dp-high Box that layers a back icon, a centred title block
 * and a more icon, with a full-width divider below. Both icons only call the caller's onBack and
 * onDetail lambdas. The title block reads the friend name and tag from vm.chatDetail.value each
 * time it composes. isToday compares two dates by calendar day.
 */
@Composable
fun TopBar(
    vm: ChatViewModel,
    onBack: () -> Unit,
    onDetail: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each child aligns on its own inside the Box. The title column is 68% wide, so on a 360dp
        // screen about 57.6dp is left on each side, clearing the icons, which reach 36dp from the
        // edges (12dp padding plus 24dp).
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // clickable comes after size, so only the 24dp icon takes taps, not the 12dp padding.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_back),
                contentDescription = stringResource(R.string.back),
                tint = colorOnSurface,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .align(Alignment.CenterStart)
                    .size(24.dp)
                    .clickable(onClick = onBack),
            )
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(0.68f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val friendName = vm.chatDetail.value.friendName
                // A long name is cut to one line with an ellipsis, so the bar's height never
                // changes.
                Text(
                    text = friendName,
                    style = TextStyle.Default.copy(fontSize = 17.sp, textAlign = TextAlign.Center),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    color = colorOnSurface
                )
                val tag = vm.chatDetail.value.tag
                // An empty tag draws no second line, leaving only the name in the centred column.
                if (tag.isNotEmpty()) {
                    // Show the tags without brackets and quotes
                    var tagText = tag.replace('[', ' ')
                    tagText = tagText.replace(']', ' ')
                    tagText = tagText.replace('\"', ' ')
                    Text(
                        text = tagText,
                        style = TextStyle.Default.copy(fontSize = 12.sp),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        color = colorSecondaryText,
                    )
                }
            }
            // Here padding comes after align, so the 12dp inset sits to the right of the 24dp tap
            // area.
            Icon(
                imageVector = Icons.Default.MoreVert,
                contentDescription = stringResource(R.string.chat_detail_title),
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 12.dp)
                    .size(24.dp)
                    .clickable(onClick = onDetail),
                tint = colorOnSurface,
            )
        }
        // Zero insets make the divider run the full width under the bar.
        RowDivider(0.dp, 0.dp)
    }
}

/**
 * Both calendars use the default time zone, so the answer depends on the device's zone. Day of
 * year alone would match on January 10 of any two years, which is why the year is checked as well.
 */
fun isToday(date: Date, now: Date): Boolean {
    val calendar1 = Calendar.getInstance()
    calendar1.time = date
    val calendar2 = Calendar.getInstance()
    calendar2.time = now
    return calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] && calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR]
}

/*
 * Thin accessors read and write Compose state flags and counters shared by a chat screen's panels:
 * search, picker, attachment menu, sheet, dialog, voice, camera, mute and preview. Callback
 * helpers built on them open or close those panels and forward the chosen action to ChatViewModel,
 * so each callback changes a flag and triggers a model call in one step. Message rows are added to
 * a LazyListScope keyed by each message's stable key, API error codes map to display strings, and
 * an image composable reports its intrinsic size while drawing it fitted.
 */
/**
 * The getters and setters below only read or assign value (or intValue) on the state passed in;
 * assigning a MutableState value makes composables that read it recompose, so panel changes show
 * on the next frame.
 */
private fun isSearchOpen(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setSearchOpen(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun isPickerOpen(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setPickerOpen(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun isAttachMenuOpen(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setAttachMenuOpen(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun currentIndex(state: MutableIntState): Int {
    return state.intValue
}

private fun isSheetExpanded(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setSheetExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun isDialogOpen(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setDialogOpen(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun isVoiceOpen(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setVoiceOpen(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun isCameraOpen(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setCameraOpen(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Takes a read-only State, so there is no paired setter here; the value is written by whoever owns
 * that State.
 */
private fun elapsedMillis(state: State<Long>): Long {
    return state.value
}

private fun scrollOffset(state: MutableState<Long>): Long {
    return state.value
}

private fun setScrollOffset(state: MutableState<Long>, value: Long) {
    state.value = value
}

private fun lastTapTime(state: MutableState<Long>): Long {
    return state.value
}

private fun setLastTapTime(state: MutableState<Long>, value: Long) {
    state.value = value
}

private fun elapsedTotal(state: MutableState<Long>): Long {
    return state.value
}

private fun setElapsedTotal(state: MutableState<Long>, value: Long) {
    state.value = value
}

private fun isMuted(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setMuted(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun isPreviewShown(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setPreviewShown(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Order matters: leaveChat and loadHistoryMessage run before popBackStack. The snackbar currently
 * shown, if any, is dismissed last; with none showing, the ?. call does nothing.
 */
private fun leaveChatAndExit(
    model: ChatViewModel,
    friendId: String,
    context: Context,
    controller: NavHostController,
    state: BottomSheetScaffoldState
) {
    model.leaveChat(friendId)
    model.loadHistoryMessage(context, friendId)
    controller.popBackStack()
    state.snackbarHostState.currentSnackbarData?.dismiss()
}

/**
 * A resend reuses the message's content and messageId and passes true as the second argument,
 * whereas sendTypedBody passes false and no id.
 */
private fun resendMessage(model: ChatViewModel, m: InstantMessage) {
    model.sendMessage(m.content, true, m.messageId)
}

private fun closeAttachMenuLambda(state: MutableState<Boolean>) {
    setAttachMenuOpen(state, false)
}

/**
 * Closes the attachment menu before opening the picker, so both are not open at once.
 */
private fun openPickerFromMenu(state: MutableState<Boolean>, state1: MutableState<Boolean>) {
    setAttachMenuOpen(state, false)
    setPickerOpen(state1, true)
}

private fun dismissPicker(state: MutableState<Boolean>) {
    setPickerOpen(state, false)
}

/**
 * The picker flag is cleared before the uri is staged, so the picker closes even while the model
 * handles the uri.
 */
private fun onAttachmentPicked(model: ChatViewModel, state: MutableState<Boolean>, uri: Uri) {
    setPickerOpen(state, false)
    model.stageAttachment(uri)
}

private fun cancelPicker(state: MutableState<Boolean>) {
    setPickerOpen(state, false)
}

private fun sendPickedAttachment(model: ChatViewModel, state: MutableState<Boolean>, uri: Uri) {
    setPickerOpen(state, false)
    model.sendAttachmentNow(uri)
}

/**
 * Same sequence as leaveChatAndExit, except that leaveChat receives model.friend while history is
 * reloaded for the friendId argument.
 */
private fun leaveChatFromSettings(
    model: ChatViewModel,
    context: Context,
    friendId: String,
    controller: NavHostController,
    state: BottomSheetScaffoldState
) {
    model.leaveChat(model.friend)
    model.loadHistoryMessage(context, friendId)
    controller.popBackStack()
    state.snackbarHostState.currentSnackbarData?.dismiss()
}

private fun openChatDetail(controller: NavHostController, friendId: String) {
    RouteUtils.navTo(controller, RouteUtils.buildChatDetail(friendId))
}

private fun clearAttachmentLambda(model: ChatViewModel) {
    model.clearPendingAttachment()
}

/**
 * Both exits clear the voice flag before navigating, so the flag is already false when the
 * destination is shown.
 */
private fun dismissAndPop(controller: NavHostController, state: MutableState<Boolean>) {
    setVoiceOpen(state, false)
    controller.popBackStack()
}

private fun dismissAndGoLogin(controller: NavHostController, state: MutableState<Boolean>) {
    setVoiceOpen(state, false)
    RouteUtils.navTo(controller, "login")
}

private fun LazyListScope.populateMessageList(
    messages: List<InstantMessage>,
    model: ChatViewModel,
    myPic: String,
    friendPic: String,
    highlightedId: String,
    action: (InstantMessage) -> Unit
) {
    // An empty list adds no items. Compose requires item keys to be unique within a lazy list, so
    // two messages with the same stableKey would fail at layout.
    if (messages.isNotEmpty()) {
        itemsIndexed(messages, key = ::messageKey) { index, _ ->
            ChatItemContent(messages, model, myPic, friendPic, highlightedId, action)(this, index)
        }
    }
}

/**
 * The index is ignored, so a row keeps its key, and any state remembered under it, when messages
 * are inserted above it.
 */
private fun messageKey(index: Int, item: InstantMessage): Any {
    return item.stableKey
}

/**
 * A blank or whitespace-only body sends no text, but sendPendingAttachment is always called. For
 * example, a body of "  " with a staged file sends only the file.
 */
private fun sendTypedBody(model: ChatViewModel, body: String) {
    if (body.isNotBlank()) {
        model.sendMessage(body, false)
    }
    model.sendPendingAttachment()
}

/**
 * The focus flag z1 becomes the preview flag directly: gaining focus shows the preview and losing
 * focus hides it.
 */
private fun onInputFocusChanged(state: MutableState<Boolean>, z1: Boolean) {
    setPreviewShown(state, z1)
}

private fun openSearch(state: MutableState<Boolean>) {
    setSearchOpen(state, true)
}

private fun openAttachMenu(state: MutableState<Boolean>) {
    setAttachMenuOpen(state, true)
}

/**
 * Menu closes first, then the search panel opens, so only one of them is open afterward.
 */
private fun closeMenuOpenSearch(state: MutableState<Boolean>, state1: MutableState<Boolean>) {
    setAttachMenuOpen(state, false)
    setSearchOpen(state1, true)
}

private fun closeAttachMenuOnly(state: MutableState<Boolean>) {
    setAttachMenuOpen(state, false)
}

private fun reloadReceivedFiles(model: ChatViewModel) {
    model.loadReceivedFiles()
}

/**
 * The chosen received file is resent through the model before the attachment menu is closed.
 */
private fun chatScreenFileHandler(model: ChatViewModel, state: MutableState<Boolean>, file: ReceivedFile) {
    model.resendReceivedFile(file)
    setAttachMenuOpen(state, false)
}

private fun closeSearchPanel(state: MutableState<Boolean>) {
    setSearchOpen(state, false)
}

/**
 * Closes the search panel and stages the uri, the search-side counterpart of onAttachmentPicked.
 */
private fun stageAttachmentFromPicker(model: ChatViewModel, state: MutableState<Boolean>, uri: Uri) {
    setSearchOpen(state, false)
    model.stageAttachment(uri)
}

private fun dismissSearchLambda(state: MutableState<Boolean>) {
    setSearchOpen(state, false)
}

/**
 * Closes the search panel and sends the uri at once instead of staging it.
 */
private fun sendPickedAttachmentNow(model: ChatViewModel, state: MutableState<Boolean>, uri: Uri) {
    setSearchOpen(state, false)
    model.sendAttachmentNow(uri)
}

// Picks the message for an API error code, falling back to the last one.
internal fun verifyApiError(
    unauthorizedMessage: String,
    msg1301: String,
    msg1302: String,
    msg1303: String,
    msg1304: String,
    msg1305: String,
    msg1306: String,
    msg1401: String,
    msg1402: String,
    msg1403: String,
    msg1404: String,
    fallbackMessage: String,
    code: Int
): String = when (code) {
    // Codes are matched exactly; for example, 1307, 0 or a negative code all return
    // fallbackMessage.
    401 -> unauthorizedMessage
    1301 -> msg1301
    1302 -> msg1302
    1303 -> msg1303
    1304 -> msg1304
    1305 -> msg1305
    1306 -> msg1306
    1401 -> msg1401
    1402 -> msg1402
    1403 -> msg1403
    1404 -> msg1404
    else -> fallbackMessage
}

// Reports the painter's intrinsic size (when known) and draws it fitted to the available space.
@Composable
private fun EqualRatioImage(painter: Painter, onSize: (Int, Int) -> Unit) {
    // Painters without a size report an unspecified (NaN) intrinsic size, and NaN.toInt() is 0, so
    // the guard below skips the callback; fractional sizes truncate, for example 1920.6 becomes
    // 1920.
    val width = painter.intrinsicSize.width.toInt()
    val height = painter.intrinsicSize.height.toInt()
    // onSize runs on every composition while both sizes are positive, so the callback receives
    // repeated identical calls.
    if (width > 0 && height > 0) {
        onSize(width, height)
    }
    // ContentScale.Fit keeps the aspect ratio and fits the whole image inside the fillMaxSize
    // bounds. For example, a 2000x1000 image in a 500x500 box draws at 500x250, leaving bands
    // above and below it.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Fit
    )
}

/*
 * Renders the chat message content in Compose. TextBubble runs the message text through
 * Stickers.split, and the result drives three things: whether inline sticker images are used, how
 * the annotated string is built, and whether a translation line may appear. When a sticker URL is
 * passed, only that image is shown, with no bubble. TimelineBubble renders a centered timestamp
 * whose format depends on whether the date is today.
 */
// ── Text bubble ───────────────────────────────────────────────────────────────

@Composable
private fun TextBubble(
    message: InstantMessage,
    stickerUrl: String?,
    mine: Boolean,
    onResend: (InstantMessage) -> Unit
) {
    val context = LocalContext.current
    // Keyed on the content, so the split runs again only when the message text changes, not on
    // every recomposition.
    val parts = remember(message.content) { Stickers.split(message.content) }
    // Any face part switches on the inline-content path below and also suppresses the translation
    // line for incoming messages.
    val hasFaces = parts.any { it is Stickers.Part.Face }
    // Leave room on the side opposite the sender for the send-state indicator.
    val insetModifier = Modifier
        .padding(
            start = if (mine) 24.dp else 0.dp,
            end = if (!mine) 28.dp else 0.dp
        )
    Box {
        // It is drawn first in the Box, so the sticker or bubble added after it paints over it
        // wherever they overlap.
        SendStateIndicator(message, mine, onResend)
        if (stickerUrl != null) {
            // Sticker-only message: show just the image, no bubble.
            val model = remember(stickerUrl, context) { Stickers.imageModel(context, stickerUrl) }
            AsyncImage(
                model = model,
                contentDescription = null,
                modifier = insetModifier.size(24.dp),
                contentScale = ContentScale.Fit
            )
        } else {
            // One "sticker" key serves every face. Each occurrence passes its own URL as the
            // alternate text, which comes back to the content lambda as url, so a single entry can
            // draw different images.
            val inline = if (hasFaces) {
                mapOf(
                    "sticker" to
                        InlineTextContent(
                            Placeholder(
                                width = 22.sp,
                                height = 22.sp,
                                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                            )
                        ) { url ->
                            val model = remember(context, url) {
                                Stickers.imageModel(context, url)
                            }
                            AsyncImage(
                                model = model,
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Fit
                            )
                        }
                )
            } else {
                // With no faces, no placeholders are appended, so no inline content is needed.
                emptyMap<String, InlineTextContent>()
            }
            // Modifier order matters here: the inset padding sits outside the background, so the
            // gap stays transparent, and the inner 12×10 dp padding sits inside the bubble.
            val bubble = insetModifier
                .chatItemBackground(mine)
                .padding(horizontal = 12.dp, vertical = 10.dp)
            SelectionContainer(modifier = bubble) {
                val text = buildAnnotatedString {
                    // Without faces, the raw content is appended unchanged, and the parts list is
                    // ignored.
                    if (!hasFaces) {
                        append(message.content)
                    } else {
                        // For example, parts Text("a"), Face(u), Text("b") give "a", then a 22 sp
                        // placeholder that loads u, then "b".
                        for (part in parts) {
                            when (part) {
                                is Stickers.Part.Text -> append(part.text)
                                is Stickers.Part.Face ->
                                    appendInlineContent("sticker", part.url)
                            }
                        }
                    }
                }
                // Outgoing and incoming bubbles differ only in text color; the size and line
                // height are shared.
                Text(
                    text = text,
                    color = if (mine) colorBubbleOutgoingText else colorOnSurface,
                    fontSize = 15.sp,
                    textAlign = TextAlign.Start,
                    lineHeight = 22.sp,
                    inlineContent = inline,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
    // Translated text under the incoming bubble, skipped when there is no
    // translation or it is identical to the original text.
    if (!mine && !hasFaces) {
        val tr = message.translate
        if (!tr.isNullOrEmpty() && tr != message.content) {
            // The translation has its own SelectionContainer, so it can be selected apart from the
            // bubble text.
            SelectionContainer {
                Text(
                    text = tr,
                    modifier = Modifier
                        .padding(top = 4.dp, end = 28.dp)
                        .background(colorSurface, RoundedCornerShape(8.dp))
                        .padding(8.dp),
                    color = colorSecondaryText,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Start,
                    lineHeight = 20.sp,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

// ── Timeline bubble ───────────────────────────────────────────────────────────

@Composable
private fun TimelineBubble(timestamp: Long) {
    // isToday compares the message date against the current time taken on each composition.
    val date = Date(timestamp)
    val now  = Date()
    // A timestamp from today shows as "14:05". An older one shows month and day first, as "03-07
    // 14:05", with no year.
    val formatted =
        (if (isToday(date, now)) SimpleDateFormat("HH:mm", Locale.getDefault())
        else SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())).format(date)

    // Full width combined with centered alignment places the stamp in the middle of the row.
    Text(
        text = formatted,
        modifier = Modifier.fillMaxWidth(),
        color = colorSecondaryText,
        textAlign = TextAlign.Center
    )
}

// ── Message row ───────────────────────────────────────────────────────────────

/**
 * One message of the list: its ChatBubble case picks the bubble, and every bubble but the timeline
 * and the system tip sits in a MessageRow beside the avatar [username] on the sender's side. The
 * background fades to a tint of colorPrimary while [highlight] is on.
 */
@Composable
fun ChatItem(
    log: InstantMessage,
    username: String,
    isUserMe: Boolean,
    highlight: Boolean,
    onRetry: (InstantMessage) -> Unit
) {
    val highlightColor by animateColorAsState(
        targetValue = if (highlight) colorPrimary.copy(alpha = 0.14f) else Color.Transparent,
        animationSpec = tween(durationMillis = 220),
        label = "chatItemHighlight",
    )
    val bubble = remember(log.type, log.content) {
        resolveChatBubble(log.type, log.content, Stickers.resolveUrl(log.content))
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(highlightColor)
            .padding(vertical = 8.dp)
    ) {
        when (bubble) {
            ChatBubble.Timeline -> TimelineBubble(log.timestamp)
            ChatBubble.SystemTip -> SystemTipBubble()
            is ChatBubble.Image -> MessageRow(username, isUserMe) { ImageBubble(bubble.url, isUserMe) }
            is ChatBubble.File -> MessageRow(username, isUserMe) {
                FileBubble(bubble.url, bubble.name, isUserMe)
            }
            is ChatBubble.Video -> MessageRow(username, isUserMe) {
                MediaPlaceholderBubble(R.string.attachment_type_video, isUserMe)
            }
            is ChatBubble.Audio -> MessageRow(username, isUserMe) {
                MediaPlaceholderBubble(R.string.attachment_type_audio, isUserMe)
            }
            is ChatBubble.Text -> MessageRow(username, isUserMe) {
                TextBubble(log, bubble.stickerUrl, isUserMe, onRetry)
            }
        }
    }
}
