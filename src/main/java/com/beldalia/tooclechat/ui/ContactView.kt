/*
 * Builds the contacts screen in Compose. ContactListView owns the screen state and switches among
 * a search screen, the add-friend form and the paged contact list, with each row drawn by
 * ContactItem. It asks ContactViewModel for contacts when it first enters composition, then
 * collects the view model's events to clear loading flags, show snackbars, reload after a success
 * or send the user to login on a token error. Paging is driven from the list state, so reaching
 * the last item or a list too short to scroll both request more. ActionRows draws tappable icon
 * rows, and AddFriendView collects an account and passes it to a callback that ContactListView
 * forwards to the view model.
 */
package com.beldalia.tooclechat.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import coil3.compose.AsyncImage
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.model.Friend
import com.beldalia.tooclechat.ui.theme.Background
import com.beldalia.tooclechat.ui.theme.ColorFieldSurface
import com.beldalia.tooclechat.ui.theme.ColorOnAccent
import com.beldalia.tooclechat.ui.theme.ColorOnSurface
import com.beldalia.tooclechat.ui.theme.ColorPrimary
import com.beldalia.tooclechat.ui.theme.ColorSecondaryText
import com.beldalia.tooclechat.ui.theme.ColorSurface
import com.beldalia.tooclechat.utils.NetworkUtils
import com.beldalia.tooclechat.utils.RouteUtils
import com.beldalia.tooclechat.viewmodel.BaseViewEvent
import com.beldalia.tooclechat.viewmodel.ContactViewModel
import com.beldalia.tooclechat.widget.BrandColors
import com.beldalia.tooclechat.widget.Dimens
import com.beldalia.tooclechat.widget.IconTile
import com.beldalia.tooclechat.widget.ListSearchHeader
import com.beldalia.tooclechat.widget.LoadingIndicator
import com.beldalia.tooclechat.widget.MainTopBar
import com.beldalia.tooclechat.widget.RowDivider
import com.beldalia.tooclechat.widget.ScreenTitleBar
import com.beldalia.tooclechat.widget.TokenErrorDialog
import com.beldalia.tooclechat.widget.TopBarSearchAction
import com.beldalia.tooclechat.widget.rememberSearchHeaderHidden

/**
 * Design-time preview that draws ActionRows on the screen background with no-op callbacks, so
 * tapping a row does nothing.
 */
@Preview
@Composable
fun ActionViewPreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Background),
        contentAlignment = Alignment.TopStart
    ) {
        ActionRows(onAddFriend = {}, onTag = {})
    }
}

/**
 * Stacks two ActionRow entries, add friend and contact tag, top to bottom, and routes each tap to
 * its own callback.
 */
@Composable
fun ActionRows(onAddFriend: () -> Unit, onTag: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ActionRow(
            iconRes = R.drawable.ic_add_friend,
            tint = BrandColors.TileOrange,
            text = stringResource(R.string.add_friend),
            onClick = onAddFriend
        )
        ActionRow(
            iconRes = R.drawable.ic_tag,
            tint = BrandColors.TileGreen,
            text = stringResource(R.string.contact_tag),
            onClick = onTag
        )
    }
}

/**
 * Draws one full-width row with a tinted icon tile and a single label, followed by a divider, on
 * the surface color.
 */
@Composable
private fun ActionRow(
    iconRes: Int,
    tint: Color,
    text: String,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorSurface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // clickable is applied before padding, so the whole row is tappable, including the
        // horizontal padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(Dimens.RowHeight)
                .clickable { onClick() }
                .padding(horizontal = 14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The tile and its tint come from the caller, so each row shows a different icon and
            // color.
            IconTile(iconRes, tint)
            Spacer(modifier = Modifier.width(26.dp))
            Text(
                text = text,
                color = ColorOnSurface,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        RowDivider()
    }
}

/**
 * The add-friend form keeps its input in local state, which is reset whenever this composable
 * leaves composition. Both the keyboard's Done action and the submit button go through submit().
 */
@Composable
fun AddFriendView(onBackClick: () -> Unit, onSubmitClick: (String) -> Unit) {
    // Holds the typed account. It is remembered only while the form is shown, so reopening the
    // form starts empty.
    var text by remember { mutableStateOf("") }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Hides the keyboard and drops focus before handing over the text, so the field is not left
    // active under any snackbar that follows. The text is passed exactly as typed, and an empty
    // string is passed on too.
    fun submit() {
        keyboardController?.hide()
        focusManager.clearFocus()
        onSubmitClick(text)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ScreenTitleBar(title = stringResource(id = R.string.add_friend), onBack = onBackClick)
        Spacer(modifier = Modifier.height(27.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.ScreenPadding)
                .height(36.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(ColorFieldSurface),
            contentAlignment = Alignment.Center
        ) {
            // A single-line field with an email keyboard whose Done action submits directly. Its
            // text and hint are centred to match the rounded box.
            BasicTextField(
                value = text,
                onValueChange = { text = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                textStyle = TextStyle(color = ColorOnSurface, fontSize = 15.sp, textAlign = TextAlign.Center),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = {
                    submit()
                }),
                singleLine = true,
                cursorBrush = SolidColor(ColorPrimary),
                decorationBox = { innerTextField ->
                    if (text.isEmpty()) {
                        // The hint is drawn only while the text is empty. innerTextField is still
                        // drawn after it, so the cursor stays visible over the hint.
                        Text(
                            text = stringResource(id = R.string.input_account),
                            color = ColorSecondaryText,
                            fontSize = 15.sp,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    innerTextField()
                }
            )
        }
        Spacer(modifier = Modifier.height(27.dp))
        // The submit button is a clipped, clickable Box and shares submit() with the keyboard
        // action.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.ScreenPadding)
                .height(44.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(ColorPrimary)
                .clickable {
                    submit()
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(id = R.string.submit),
                color = ColorOnAccent,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

/**
 * Draws one contact row with an avatar, a display name and an optional company line, plus a
 * divider. The tap is passed up to the caller unchanged.
 */
@Composable
fun ContactItem(friend: Friend, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorSurface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The row has the same height, padding and spacing as ActionRow, so action rows and
        // contacts line up in one list.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(Dimens.RowHeight)
                .clickable { onClick() }
                .padding(horizontal = 14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Remote avatar when a picture path is set, otherwise the bundled default
            val avatar: Any = if (!friend.pic.isNullOrEmpty()) {
                // avatar is typed Any because AsyncImage accepts either an image request or a
                // drawable resource id. A null or empty pic falls back to the bundled drawable.
                NetworkUtils.buildImageRequest(LocalContext.current, "https://img.example/0-0/${friend.pic}")
            } else {
                R.drawable.ic_avatar
            }
            // The placeholder is shown while the remote image loads, so a slow avatar shows the
            // default picture instead of a blank tile.
            val placeholder = painterResource(R.drawable.ic_avatar)
            AsyncImage(
                model = avatar,
                contentDescription = "头像",
                modifier = Modifier
                    .size(Dimens.Tile)
                    .clip(RoundedCornerShape(Dimens.tileCorner)),
                placeholder = placeholder,
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(26.dp))
            Column(modifier = Modifier.weight(1f)) {
                // A null name falls back to friendLogin, so every row shows some label.
                Text(
                    text = friend.name ?: friend.friendLogin,
                    color = ColorOnSurface,
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The company line and its spacer appear only for a non-blank company. Otherwise
                // the name stays alone in the row.
                if (!friend.company.isNullOrBlank()) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = friend.company,
                        color = ColorSecondaryText,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
        RowDivider()
    }
}

/**
 * Screen entry point. It takes the navigation controller for routing and the scaffold state whose
 * snackbar host shows event messages. The branches below give search priority over the add form,
 * and the add form priority over the list.
 */
@Composable
fun ContactListView(navCtrl: NavHostController, scaffoldState: BottomSheetScaffoldState) {
    // The view model is scoped by Hilt to the current navigation entry, so it outlives
    // recompositions of this screen.
    val viewModel: ContactViewModel = hiltViewModel()
    // Set when a token error snackbar ends without its action being taken. It shows
    // TokenErrorDialog, which is drawn only in the list branch.
    val tokenErrorDialogState = remember { mutableStateOf(false) }
    var tokenErrorDialog by tokenErrorDialogState
    val listState = rememberLazyListState()
    // Tracks whether the in-list search header has scrolled out of view. It decides whether the
    // top bar shows a search action.
    val searchHeaderHidden = rememberSearchHeaderHidden(listState)
    // Delegates to the view model's state, so writing isLoading here changes that shared state
    // directly.
    var isLoading by viewModel.isLoading
    var showSearch by remember { mutableStateOf(false) }
    // True while the add-friend form replaces the list. A Success event or the back action clears
    // it.
    val isAddingState = remember { mutableStateOf(false) }
    var isAdding by isAddingState
    val searchResults = viewModel.searchResults

    // Keying on Unit runs the first load once each time this composable enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadContacts()
    }

    // Strings are resolved here because stringResource is composable and cannot be called inside
    // the coroutine that collects events below.
    val tokenErrorText = stringResource(R.string.token_error)
    val apiError1401 = stringResource(R.string.api_error_1401)
    val apiError1402 = stringResource(R.string.api_error_1402)
    val apiError1403 = stringResource(R.string.api_error_1403)
    val apiError1404 = stringResource(R.string.api_error_1404)
    val apiError1405 = stringResource(R.string.api_error_1405)
    val otherError = stringResource(R.string.api_error_other)
    val successStr = stringResource(R.string.success)
    val loginStr = stringResource(R.string.login)

    // Maps an API error code to its message
    fun verifyCode(code: Int): String = when (code) {
        // Codes not listed here map to the generic message, so an unknown code still produces a
        // snackbar.
        1401 -> apiError1401
        1402 -> apiError1402
        1403 -> apiError1403
        1404 -> apiError1404
        1405 -> apiError1405
        else -> otherError
    }

    // Collects events one at a time. showSnackbar suspends until the snackbar closes, so the next
    // event waits until the current message is gone.
    LaunchedEffect(viewModel.viewEvent) {
        viewModel.viewEvent.collect(
            ContactEventCollector(
                scaffoldState, tokenErrorText, loginStr, navCtrl, successStr, viewModel,
                tokenErrorDialogState, isAddingState, viewModel.isLoading,
                apiError1401, apiError1402, apiError1403, apiError1404, apiError1405, otherError
            )
        )
    }

    // Back closes the innermost layer first: search, then the add form, and only then pops the
    // navigation stack.
    BackHandler {
        when {
            showSearch -> {
                showSearch = false
            }

            isAdding -> {
                isAdding = false
            }

            else -> navCtrl.popBackStack()
        }
    }

    // Opens the friend screen only for a non-blank login. A contact with a blank friendLogin
    // ignores the tap.
    val onFriendClick: (Friend) -> Unit = { friend ->
        friend.friendLogin.takeUnless { it.isBlank() }?.let { login ->
            RouteUtils.navTo(
                navCtrl,
                RouteUtils.buildFriend(login)
            )
        }
    }

    // Search replaces the whole screen and shows view model results with the same ContactItem
    // rows. isSearching is read once per recomposition from the view model state.
    if (showSearch) {
        SearchScreen(
            list = searchResults,
            onBack = { showSearch = false },
            onSearch = { terms -> viewModel.searchContacts(terms) },
            bottomExtra = Dimens.bottomBar,
            loading = viewModel.isSearching.value,
            emptyText = stringResource(R.string.no_result)
        ) { friend ->
            ContactItem(friend = friend, onClick = { onFriendClick(friend) })
        }
    } else if (isAdding) {
        // Submitting only starts addFriend. The form stays open until the view model sends Success
        // or the user goes back.
        AddFriendView(
            onBackClick = { isAdding = false },
            onSubmitClick = { email ->
                viewModel.addFriend(email)
            }
        )
    } else {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The top bar search action appears only while the in-list search header is hidden, so
            // a single search entry is visible at a time.
            MainTopBar(title = stringResource(R.string.contact), trailing = {
                if (searchHeaderHidden.value) {
                    TopBarSearchAction {
                        showSearch = true
                    }
                }
            })

            // An empty contact list shows the "no contact" message only when not loading, because
            // the loading check comes first.
            val empty = viewModel.contacts.isEmpty()
            // The list carries its own search header; show a fixed one while there is no list
            if (isLoading || empty) {
                ListSearchHeader(stringResource(R.string.search_account_or_name)) {
                    showSearch = true
                }
            }
            if (isLoading) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    LoadingIndicator()
                }
            } else if (empty) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(
                        text = stringResource(R.string.no_contact),
                        color = ColorSecondaryText
                    )
                }
            } else {
                // These paging states are read only in the list branch, so they are observed only
                // while the list is on screen.
                val loadingMore by viewModel.isLoadingMore
                val hasMore by viewModel.hasMore
                val friendCount = viewModel.friendCount

                // Load the next page once the last item comes into view
                LaunchedEffect(listState) {
                    // Index of the last visible item. totalItemsCount includes the search header
                    // and any loading or footer item. With a header and 20 contacts there are 21
                    // items, so the last index 20 meets 21 - 1 and more are requested.
                    snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
                        .collect { lastVisible ->
                            if (lastVisible != null && lastVisible >= listState.layoutInfo.totalItemsCount - 1) {
                                viewModel.loadMoreContacts()
                            }
                        }
                }
                // Keep loading while the list is too short to scroll
                LaunchedEffect(listState) {
                    // canScrollForward is false when the content fits on screen or the end is
                    // reached. A short first page therefore keeps asking for more without any
                    // scrolling.
                    snapshotFlow { listState.canScrollForward }
                        .collect { canScroll ->
                            if (!canScroll) {
                                viewModel.loadMoreContacts()
                            }
                        }
                }

                // The bottom padding adds the bottom bar height, so the last rows and the footer
                // can scroll clear of the bar.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(bottom = 12.dp + Dimens.bottomBar)
                ) {
                    // The search header is the list's first item, with a fixed key, so it scrolls
                    // away with the list and its scroll position stays stable.
                    item(key = "list_search_header") {
                        ListSearchHeader(stringResource(R.string.search_account_or_name)) {
                            showSearch = true
                        }
                    }
                    val contacts = viewModel.contacts
                    // Rows are not given keys, so items are tracked by position as pages are
                    // appended. The placeholder at index 0 draws the action rows.
                    items(contacts.size) { index ->
                        ContactListItemLambda(contacts, navCtrl, onFriendClick, isAddingState)(this, index)
                    }
                    // Appends a loading row while a page loads. It also raises totalItemsCount for
                    // the last-item check above.
                    if (loadingMore) {
                        item {
                            LoadingIndicator()
                        }
                    }
                    // The count footer appears only once the view model reports no more pages and
                    // a positive friendCount. For example, 35 is formatted into the contact_count
                    // string.
                    if (!hasMore && friendCount > 0) {
                        item {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 16.dp, bottom = 4.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = stringResource(R.string.contact_count, friendCount),
                                    color = ColorSecondaryText,
                                    fontSize = 12.sp
                                )
                            }
                        }
                    }
                }
            }

            // The dialog's first callback only closes it. The second also navigates to login.
            if (tokenErrorDialog) {
                TokenErrorDialog(
                    {
                        tokenErrorDialog = false
                    },
                    {
                        tokenErrorDialog = false
                        RouteUtils.navTo(navCtrl, "login")
                    }
                )
            }
        }
    }
}
