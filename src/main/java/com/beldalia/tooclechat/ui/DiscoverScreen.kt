/*
 * The discover tab: an AI sourcing chat over DiscoverViewModel. Before the first question it shows
 * the welcome header and the prompt cards; afterwards the messages, each drawn by
 * DiscoverItemContent, with the streamed answer followed while the list is near its end and the
 * list moved to a message whose search results have just arrived. The title bar opens the history
 * drawer (open, delete, new conversation) and starts a new conversation, asking first when one is
 * under way. A product's quick view covers the screen until closed. Links to companies, products
 * and inquiries open in the browser through the helpers at the end.
 */
package com.beldalia.tooclechat.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.data.local.TokenManager
import com.beldalia.tooclechat.model.DiscoverProductItem
import com.beldalia.tooclechat.repository.DiscoverHistoryStore
import com.beldalia.tooclechat.ui.discover.DiscoverInputBar
import com.beldalia.tooclechat.ui.discover.DiscoverProductDetail
import com.beldalia.tooclechat.ui.discover.ThinDivider
import com.beldalia.tooclechat.ui.discover.noRippleClick
import com.beldalia.tooclechat.ui.theme.background
import com.beldalia.tooclechat.ui.theme.colorAccent
import com.beldalia.tooclechat.ui.theme.colorOnAccent
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.ui.theme.colorSecondaryText
import com.beldalia.tooclechat.ui.theme.colorSurface
import com.beldalia.tooclechat.viewmodel.DiscoverViewModel
import com.beldalia.tooclechat.widget.Dimens
import java.util.Locale
import kotlinx.coroutines.launch

/** The welcome pane's suggestions: key, title and the question a tap sends. */
private val prompts = listOf(
    Triple("prompt1", R.string.discover_prompt1_title, R.string.discover_prompt1_query),
    Triple("prompt2", R.string.discover_prompt2_title, R.string.discover_prompt2_query),
    Triple("prompt3", R.string.discover_prompt3_title, R.string.discover_prompt3_query),
    Triple("prompt4", R.string.discover_prompt4_title, R.string.discover_prompt4_query),
    Triple("prompt5", R.string.discover_prompt5_title, R.string.discover_prompt5_query),
    Triple("prompt6", R.string.discover_prompt6_title, R.string.discover_prompt6_query),
    Triple("prompt7", R.string.discover_prompt7_title, R.string.discover_prompt7_query),
    Triple("prompt8", R.string.discover_prompt8_title, R.string.discover_prompt8_query),
)

/** What one message row needs; DiscoverItemContent.kt draws the row. */
internal class DiscoverItemContent(
    val items: List<DiscoverViewModel.Message>,
    val detailItem: MutableState<DiscoverProductItem?>,
    val context: Context,
    val viewModel: DiscoverViewModel,
    val supplierOffsets: MutableState<Map<String, Int>>,
    val isChinese: Boolean,
)

/**
 * Messages, history and scrollTarget come from the view model. The input text, the dialog flag,
 * the open product and the scroll flags live in remembered state here. Send, open and new-chat
 * actions go through the small helpers below, so the field and the dialog flag change in one
 * place.
 */
@Composable
fun DiscoverScreen() {
    val viewModel: DiscoverViewModel = hiltViewModel()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val listState = rememberLazyListState()
    // Attached to the input bar's box below; the focus handler asks it to bring the bar into view.
    val bringIntoView = remember { BringIntoViewRequester() }
    // The input field's text. sendQuery and openHistoryRecord clear it.
    val input = remember { mutableStateOf("") }
    // True while the dialog confirming a new conversation is shown.
    val confirmNew = remember { mutableStateOf(false) }
    // The product whose quick view is open, or null for none. Rows set it through
    // DiscoverItemContent, and the close button and back clear it.
    val detailItem = remember { mutableStateOf<DiscoverProductItem?>(null) }
    // Starts empty and is shared by every row through DiscoverItemContent.
    val supplierOffsets = remember { mutableStateOf(emptyMap<String, Int>()) }
    // Starts true, so the first messages follow the end of the list. NearBottomWatcher updates it
    // from listState.
    val nearBottom = remember { mutableStateOf(true) }
    // The same rule the view model uses to decide whether briefs are fetched.
    val isChinese = remember {
        (TokenManager.getInstance().languageSync?.takeIf { it.isNotBlank() } ?: Locale.getDefault().language)
            .startsWith("zh")
    }
    val messages = viewModel.messages
    val history = viewModel.historyList
    // collectAsState turns the view model's flow into state, so each new target restarts the
    // effect below.
    val scrollTarget by viewModel.scrollTarget.collectAsState()

    // Keyed on the list state, so the watcher starts once and runs as long as the screen does.
    LaunchedEffect(listState) { NearBottomWatcher(listState, nearBottom).watch() }
    // A new message, or more streamed text, keeps the list at its end unless the user scrolled up.
    LaunchedEffect(messages.size, messages.lastOrNull()?.text) {
        // Example: while an answer streams, each change of the last message's text restarts this
        // effect. If the user has scrolled up, nearBottom is false, the list stays put and the
        // jump button below appears instead.
        if (messages.isNotEmpty() && nearBottom.value) scrollToLastMessage(listState, messages)
    }
    // The target is cleared whether or not the message was found, so the same id can be asked for
    // again later.
    LaunchedEffect(scrollTarget) {
        val target = scrollTarget ?: return@LaunchedEffect
        val index = messages.indexOfFirst { it.id == target }
        // indexOfFirst gives -1 for an unknown id, and then there is no scroll. When messages
        // exist the list holds only message rows, so a message's index is also its item index.
        if (index >= 0) listState.animateScrollToItem(index)
        viewModel.clearScrollTarget()
    }
    // Enabled only while the drawer is open, so back then closes the drawer instead of leaving the
    // screen.
    BackHandler(drawerState.isOpen) { scope.launch { closeDrawer(drawerState) } }
    // Composed after the drawer's handler, so when both are enabled the quick view is closed
    // first.
    BackHandler(detailItem.value != null) { detailItem.value = null }

    Box(Modifier.fillMaxSize()) {
        ModalNavigationDrawer(
            drawerState = drawerState,
            drawerContent = {
                ModalDrawerSheet(drawerContainerColor = colorSurface) {
                    // New conversation closes the drawer and then resets or asks first. Opening a
                    // record clears the input before loading it, then closes the drawer.
                    HistoryDrawer(
                        history,
                        onNewChat = {
                            scope.launch { closeDrawer(drawerState) }
                            startNewChat(viewModel, confirmNew)
                        },
                        onOpen = {
                            openHistoryRecord(viewModel, input, it)
                            scope.launch { closeDrawer(drawerState) }
                        },
                        onDelete = viewModel::deleteHistory,
                    )
                }
            }
        ) {
            Column(
                Modifier.fillMaxSize().background(background).statusBarsPadding().padding(bottom = Dimens.bottomBar)
                    .pointerInput(Unit, clearFocusTapHandler(focusManager))
            ) {
                Row(Modifier.fillMaxWidth().height(48.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The history is refreshed on every opening from this icon, so records saved
                    // since the last opening appear.
                    TitleIcon(R.drawable.ic_history, stringResource(R.string.discover_history_title)) {
                        viewModel.refreshHistory()
                        scope.launch { openDrawer(drawerState) }
                    }
                    Text(
                        stringResource(R.string.discover_brand),
                        modifier = Modifier.weight(1f),
                        color = colorOnSurface,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Medium
                    )
                    // Takes the same path as the drawer's entry: a dialog first when the view
                    // model says the current conversation needs confirming.
                    TitleIcon(R.drawable.ic_plus, stringResource(R.string.discover_new_conversation)) {
                        startNewChat(viewModel, confirmNew)
                    }
                }
                Box(Modifier.weight(1f).fillMaxWidth()) {
                    LazyColumn(
                        state = listState,
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // Before the first message the list holds the welcome header and the
                        // prompt cards. Tapping a card sends its question through sendQuery, just
                        // like typed text.
                        if (messages.isEmpty()) {
                            item { renderDiscoverItem() }
                            welcomePaneItems(prompts) { sendQuery(viewModel, input, it) }
                        } else {
                            // One DiscoverItemContent is built per composition and shared by every
                            // row; each row is given its index.
                            val content = DiscoverItemContent(messages, detailItem, context, viewModel, supplierOffsets, isChinese)
                            // Keying by message id keeps each row's state with its own message as
                            // messages are added or the list is replaced.
                            items(messages.size, key = { messages[it].id }) { content.invoke(this, it) }
                        }
                    }
                    // Shown only when there are messages and the user is away from the end.
                    // Tapping it scrolls to the last message.
                    if (!nearBottom.value && messages.isNotEmpty()) {
                        Text(
                            stringResource(R.string.discover_scroll_bottom),
                            color = colorOnAccent,
                            fontSize = 12.sp,
                            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 8.dp)
                                .clip(RoundedCornerShape(14.dp)).background(colorAccent)
                                .noRippleClick { scope.launch { scrollToLastMessage(listState, messages) } }
                                .padding(horizontal = 12.dp, vertical = 5.dp)
                        )
                    }
                }
                // When the field takes focus the keyboard opens; the bar is brought back into view
                // once it has.
                Box(
                    Modifier.bringIntoViewRequester(bringIntoView).onFocusChanged {
                        // Only gaining focus triggers the request. It runs in the screen's scope,
                        // so a later loss of focus does not cancel it.
                        if (it.hasFocus) scope.launch { bringIntoViewAfterDelay(bringIntoView) }
                    }
                ) {
                    // sending is passed so the bar reflects a running answer. The send action
                    // reads the field's current text at the time of the tap.
                    DiscoverInputBar(input.value, viewModel.sending, { input.value = it }) {
                        sendQuery(viewModel, input, input.value)
                    }
                }
            }
        }
        // Drawn after the drawer inside the same Box, so the quick view covers the whole screen,
        // drawer included. Its product-page, chat and inquiry actions all open addresses in the
        // browser through the helpers below.
        detailItem.value?.let { item ->
            DiscoverProductDetail(
                item,
                onClose = { detailItem.value = null },
                onOpenProductPage = { openUrl(context, item.productUrl) },
                onChat = { openCompanyContact(context, item.company?.url) },
                onInquiry = { openUrl(context, productInquiryUrl(item.productUrl)) },
            )
        }
    }

    // The dialog sits outside the Box. Confirm resets the conversation, while dismiss or a tap
    // outside only hides it.
    if (confirmNew.value) {
        AlertDialog(
            onDismissRequest = { confirmNew.value = false },
            text = { renderChatConfirm() },
            confirmButton = { TextButton({ confirmNewChat(viewModel, confirmNew) }) { renderYesLabel() } },
            dismissButton = { TextButton({ confirmNew.value = false }) { renderNoLabel() } },
            containerColor = colorSurface,
        )
    }
}

/**
 * A 48dp touch target around a 20dp icon, with no ripple.
 */
@Composable
private fun TitleIcon(icon: Int, description: String, onClick: () -> Unit) {
    Box(Modifier.size(48.dp).noRippleClick(onClick), contentAlignment = Alignment.Center) {
        Icon(painterResource(icon), description, modifier = Modifier.size(20.dp), tint = colorOnSurface)
    }
}

/** The drawer: a new-conversation entry above the saved conversations, newest first. */
@Composable
private fun HistoryDrawer(
    history: List<DiscoverHistoryStore.Record>,
    onNewChat: () -> Unit,
    onOpen: (DiscoverHistoryStore.Record) -> Unit,
    onDelete: (String) -> Unit,
) {
    Text(
        stringResource(R.string.discover_history_title),
        color = colorOnSurface,
        fontSize = 17.sp,
        fontWeight = FontWeight.Medium,
        modifier = Modifier.statusBarsPadding().padding(16.dp)
    )
    // The whole row is tappable and calls onNewChat, which closes the drawer and starts a new
    // conversation or asks first.
    Row(
        Modifier.fillMaxWidth().noRippleClick(onNewChat).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(painterResource(R.drawable.ic_plus), null, modifier = Modifier.size(18.dp), tint = colorAccent)
        Text(
            stringResource(R.string.discover_new_conversation),
            color = colorAccent,
            fontSize = 14.sp,
            modifier = Modifier.padding(start = 10.dp)
        )
    }
    ThinDivider()
    // With no records, the empty hint replaces the list and the function returns early.
    if (history.isEmpty()) {
        Text(
            stringResource(R.string.discover_history_empty),
            color = colorSecondaryText,
            fontSize = 13.sp,
            modifier = Modifier.padding(16.dp)
        )
        return
    }
    // HistoryRowItem is rebuilt only when the list or either callback changes.
    val row = remember(history, onOpen, onDelete) { HistoryRowItem(history, onOpen, onDelete) }
    LazyColumn(Modifier.fillMaxSize()) {
        // Keying by record id keeps the other rows in place when one record is deleted.
        items(history.size, key = { history[it].id }) { with(row) { Content(it) } }
    }
}

/**
 * Shared by the input bar and the prompt cards. Blank text, including whitespace only, is never
 * sent, and the field is cleared only after the question has gone to the view model.
 */
private fun sendQuery(viewModel: DiscoverViewModel, input: MutableState<String>, text: String) {
    // The view model drops a question while an answer streams; the field keeps it in that case.
    if (text.isBlank() || viewModel.sending) return
    viewModel.send(text)
    input.value = ""
}

/**
 * needsNewChatConfirm decides. When it is false the conversation resets at once, with no dialog.
 */
private fun startNewChat(viewModel: DiscoverViewModel, confirmNew: MutableState<Boolean>) {
    if (viewModel.needsNewChatConfirm()) confirmNew.value = true else viewModel.newChat()
}

/**
 * The dialog is hidden before the reset, so it cannot stay open over the new conversation.
 */
private fun confirmNewChat(viewModel: DiscoverViewModel, confirmNew: MutableState<Boolean>) {
    confirmNew.value = false
    viewModel.newChat()
}

/**
 * Clearing the input first keeps a half-typed question from carrying over into the opened
 * conversation.
 */
private fun openHistoryRecord(viewModel: DiscoverViewModel, input: MutableState<String>, record: DiscoverHistoryStore.Record) {
    input.value = ""
    viewModel.openHistory(record)
}

/** Opens a web address in the browser; a blank address, or no app to open it, does nothing. */
internal fun openUrl(context: Context, url: String?) {
    // Null, empty and whitespace-only addresses return before any Intent is built.
    if (url.isNullOrBlank()) return
    // Uri.parse does not check the address, so a malformed one still reaches startActivity. Any
    // exception thrown there is swallowed by runCatching.
    runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
}

/** "Chat now" reaches a company through its own site, the one contact address the results carry. */
internal fun openCompanyContact(context: Context, url: String?) = openUrl(context, url)

/** Inquiries are sent from the product's own page; the results carry no other address for them. */
internal fun productInquiryUrl(productUrl: String?): String? = productUrl
