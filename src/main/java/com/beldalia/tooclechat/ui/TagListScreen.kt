/*
 * Builds the contact-tag screen. TagListView lists the user's tags and the friends without a tag.
 * A tag is created or renamed in a name dialog, several are deleted in manage mode, and friends
 * without a tag are put into one picked tag in batch mode. Tapping a tag opens its friends through
 * TagViewModel.getFriendsByTag; that page removes friends from the tag or opens a picker that adds
 * friends to it. The rows are drawn by the lifted item classes beside this file (TagListViewItemContent,
 * TagPickerItemContent, TagFriendItemContent, AddFriendsItemContent), and the view model's events go
 * through TagListViewEventCollector.
 */
package com.beldalia.tooclechat.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import coil3.compose.AsyncImage
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.model.Friend
import com.beldalia.tooclechat.model.FriendTag
import com.beldalia.tooclechat.model.TagFriendList
import com.beldalia.tooclechat.ui.theme.background
import com.beldalia.tooclechat.ui.theme.colorBorder
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.ui.theme.colorPrimary
import com.beldalia.tooclechat.ui.theme.colorSecondaryText
import com.beldalia.tooclechat.ui.theme.colorSurface
import com.beldalia.tooclechat.ui.theme.colorSurfaceVariant
import com.beldalia.tooclechat.utils.FriendSearch
import com.beldalia.tooclechat.utils.NetworkUtils
import com.beldalia.tooclechat.utils.RouteUtils
import com.beldalia.tooclechat.viewmodel.TagViewModel
import com.beldalia.tooclechat.widget.BarActionText
import com.beldalia.tooclechat.widget.BottomActionBar
import com.beldalia.tooclechat.widget.ChevronRight
import com.beldalia.tooclechat.widget.Dimens
import com.beldalia.tooclechat.widget.GroupGap
import com.beldalia.tooclechat.widget.LoadingIndicator
import com.beldalia.tooclechat.widget.OutlinedFormField
import com.beldalia.tooclechat.widget.RowDivider
import com.beldalia.tooclechat.widget.ScreenTitleBar

/** editingTagId value while no tag is being renamed. */
private const val NO_TAG = -1

/**
 * Screen entry point for the "tag_list" route; the scaffold state's snackbar host shows the
 * collector's messages.
 */
@Composable
fun TagListView(navCtrl: NavHostController, scaffoldState: BottomSheetScaffoldState) {
    // The view model holds tagList, targetTag and loadingAllFriends, which this screen and its
    // sub-pages read; hiltViewModel supplies it for the current navigation entry.
    val viewModel: TagViewModel = hiltViewModel()
    // These holders are shared with the item classes and the event collector, which write them.
    val isManaging = remember { mutableStateOf(false) }
    // Holds the ids of tags ticked in manage mode; the delete confirmation joins them with commas,
    // so ids 3 and 7 are sent as "3,7".
    val selectedTagIds = remember { mutableStateOf(listOf<Int>()) }
    // Holds NO_TAG unless a rename is under way; any other value opens the rename dialog below,
    // but only while a tag with that id is still in the list.
    val editingTagId = remember { mutableStateOf(NO_TAG) }
    // Remembered at this level, it survives AddFriendsPage leaving and re-entering composition, so
    // friends loaded on an earlier visit are still there on the next one.
    val allFriends = remember { mutableStateOf(listOf<Friend>()) }
    // Batch mode: friends without a tag are picked, then one tag is chosen for all of them.
    val isSelecting = remember { mutableStateOf(false) }
    // Keyed by friendLogin; as a set, a repeated add changes nothing, and the tag-picker confirm
    // joins it into one comma-separated string.
    val selectedLogins = remember { mutableStateOf(setOf<String>()) }
    // These three flags live only in this composable; each one shows one of the dialogs at the end
    // of the function.
    var creating by remember { mutableStateOf(false) }
    var confirmDelete by remember { mutableStateOf(false) }
    var pickingTag by remember { mutableStateOf(false) }

    // The strings are resolved here, during composition, because stringResource is composable and
    // cannot be called from the collector's coroutine.
    val tokenError = stringResource(R.string.token_error)
    val success = stringResource(R.string.success)
    val apiError2301 = stringResource(R.string.api_error_2301)
    val apiError2302 = stringResource(R.string.api_error_2302)
    val apiError2303 = stringResource(R.string.api_error_2303)
    val otherError = stringResource(R.string.api_error_other)

    // Keyed on Unit, so the tag list is fetched once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.getTagList()
    }
    // Keyed on the flow object, so collection restarts only if viewEvent is a different instance;
    // the collector gets the shared state holders and may write them.
    LaunchedEffect(viewModel.viewEvent) {
        viewModel.viewEvent.collect(
            TagListViewEventCollector(
                scaffoldState, tokenError, navCtrl, viewModel, success, viewModel.targetTag,
                isManaging, selectedTagIds, allFriends, apiError2301, apiError2302, apiError2303, otherError
            )
        )
    }

    // One lambda opens a friend's page by login; the untagged rows and the tag page both use it.
    val openFriend: (Friend) -> Unit = { friend ->
        RouteUtils.navTo(navCtrl, RouteUtils.buildFriend(friend.friendLogin))
    }

    // An opened tag replaces the list with its friends until closeTagGroup clears it.
    val target = viewModel.targetTag
    // Returning early also skips this screen's BackHandler and dialogs, so back presses reach only
    // TagFriendsPage's own handler while a tag is open.
    if (target != null) {
        TagFriendsPage(target, viewModel, allFriends, openFriend)
        return
    }

    // Back first leaves manage mode, then batch mode, and only then leaves the screen; manage mode
    // is checked first, so it wins if both flags are set.
    BackHandler {
        when {
            isManaging.value -> exitManaging(isManaging, selectedTagIds)
            // Leaving batch mode also forgets the picked logins, so the next batch starts with
            // nothing picked.
            isSelecting.value -> { isSelecting.value = false; selectedLogins.value = emptySet() }
            else -> navCtrl.popBackStack()
        }
    }

    // tagsList is indexed by position below; a null unTagFriends is treated as having no untagged
    // friends.
    val tags = viewModel.tagList.tagsList
    val untagged = viewModel.tagList.unTagFriends.orEmpty()
    Column(modifier = Modifier.fillMaxSize().background(background)) {
        // The title bar's arrow always leaves the screen, unlike the system back handler, which
        // first leaves manage or batch mode.
        ScreenTitleBar(title = stringResource(R.string.tag_list), onBack = { navCtrl.popBackStack() })
        // weight(1f) lets the list take the height left between the title bar and the bottom bar.
        LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
            // The empty message sits above any untagged friends, so with no tags and two untagged
            // friends the list shows the message, a gap, then two rows.
            if (tags.isEmpty()) {
                item { EmptyText(stringResource(R.string.no_tag)) }
            }
            // Each row is built by the item class and then invoked with this item scope and the
            // index.
            items(tags.size) { index ->
                TagListViewItemContent(tags, tags, viewModel, selectedTagIds, editingTagId, isManaging)(this, index)
            }
            // The gap is added only when a second group follows it.
            if (untagged.isNotEmpty()) {
                item { GroupGap() }
            }
            items(untagged.size) { index ->
                val friend = untagged[index]
                // Outside batch mode this is null, so FriendRow draws no check box at all; in
                // batch mode it is true or false for each login.
                val isSelected = if (isSelecting.value) selectedLogins.value.contains(friend.friendLogin) else null
                // showDivider is false only for the last row: with three untagged friends, indices
                // 0 and 1 get a divider and index 2 does not.
                FriendRow(
                    friend = friend,
                    selected = isSelected,
                    showDivider = index != untagged.lastIndex,
                    itemClick = UntagFriendClickAction(friend.friendLogin, openFriend, friend, isSelecting, selectedLogins)
                )
            }
        }
        // The bar's actions follow the same priority as the back handler: manage mode, then batch
        // mode, then the default set.
        BottomActionBar {
            when {
                isManaging.value -> {
                    // Delete stays disabled while nothing is ticked, so the confirmation cannot be
                    // opened with an empty id list.
                    BarActionText(stringResource(R.string.delete), enabled = selectedTagIds.value.isNotEmpty()) {
                        confirmDelete = true
                    }
                    // The weighted spacer pushes the actions after it to the far end of the bar.
                    Spacer(Modifier.weight(1f))
                    BarActionText(stringResource(R.string.done)) { exitManaging(isManaging, selectedTagIds) }
                }
                isSelecting.value -> {
                    BarActionText(stringResource(R.string.cancel)) {
                        isSelecting.value = false
                        selectedLogins.value = emptySet()
                    }
                    Spacer(Modifier.weight(1f))
                    // Choosing a tag needs at least one picked friend and at least one tag to pick
                    // from.
                    BarActionText(stringResource(R.string.select_tag), enabled = selectedLogins.value.isNotEmpty() && tags.isNotEmpty()) {
                        pickingTag = true
                    }
                }
                else -> {
                    BarActionText(stringResource(R.string.new_tag)) { creating = true }
                    // Batch mode is offered only when there are friends without a tag.
                    if (untagged.isNotEmpty()) {
                        BarActionText(stringResource(R.string.batch_set)) { isSelecting.value = true }
                    }
                    Spacer(Modifier.weight(1f))
                    // Manage appears only when there is at least one tag to act on.
                    if (tags.isNotEmpty()) {
                        BarActionText(stringResource(R.string.manage)) { isManaging.value = true }
                    }
                }
            }
        }
    }

    // The dialog starts empty; the flag is cleared before addTag, so the dialog is gone on the
    // next recomposition whatever the request does.
    if (creating) {
        TagNameDialog(stringResource(R.string.new_tag), "", onDismiss = { creating = false }) { name ->
            creating = false
            viewModel.addTag(name)
        }
    }
    // EditTagAction stores the id of the tag whose edit icon was tapped.
    tags.firstOrNull { it.id == editingTagId.value }?.let { tag ->
        TagNameDialog(stringResource(R.string.edit_tag), tag.name, onDismiss = { editingTagId.value = NO_TAG }) { name ->
            editingTagId.value = NO_TAG
            // Uses tag.id from the lookup, so the rename goes to the tag whose dialog was shown
            // even though editingTagId has just been reset.
            viewModel.changeTag(tag.id, name)
        }
    }
    // Confirming sends the ticked ids as one comma-separated string; the code shown here does not
    // leave manage mode.
    if (confirmDelete) {
        AlertDialog(
            onDismissRequest = { confirmDelete = false },
            text = { Text(stringResource(R.string.delete_tag_confirm), color = colorOnSurface) },
            confirmButton = {
                TextButton(onClick = {
                    confirmDelete = false
                    viewModel.deleteTags(selectedTagIds.value.joinToString(","))
                }) { yesButton() }
            },
            dismissButton = { TextButton(onClick = { confirmDelete = false }) { noButton() } },
            containerColor = colorSurfaceVariant
        )
    }
    if (pickingTag) {
        // Remembered inside the if, so the choice is dropped when the dialog closes, and a
        // reopened picker starts with no tag chosen.
        val picked = remember { mutableStateOf<FriendTag?>(null) }
        // Confirm stays disabled until a tag is picked, so picked.value!! does not throw; this
        // call passes reloadTagFriends = false, while AddFriendsPage leaves it at its default, and
        // batch mode ends as soon as the request is sent.
        AlertDialog(
            onDismissRequest = { pickingTag = false },
            title = { Text(stringResource(R.string.select_tag), color = colorOnSurface) },
            text = {
                LazyColumn(modifier = Modifier.heightIn(max = 360.dp)) {
                    items(tags.size) { index -> TagPickerItemContent(tags, picked, tags)(this, index) }
                }
            },
            confirmButton = {
                TextButton(enabled = picked.value != null, onClick = {
                    pickingTag = false
                    viewModel.addFriendsToTag(picked.value!!.id, selectedLogins.value.joinToString(","), reloadTagFriends = false)
                    isSelecting.value = false
                    selectedLogins.value = emptySet()
                }) { renderConfirmLabel() }
            },
            dismissButton = {
                TextButton(onClick = { pickingTag = false }) { Text(stringResource(R.string.cancel)) }
            },
            containerColor = colorSurfaceVariant
        )
    }
}

/**
 * The opened tag's friends. In remove mode rows toggle a login set that is then removed from the
 * tag; the add page lists the other friends for adding.
 */
@Composable
private fun TagFriendsPage(
    target: TagFriendList,
    viewModel: TagViewModel,
    allFriends: MutableState<List<Friend>>,
    openFriend: (Friend) -> Unit
) {
    // These holders are local to the tag page and are lost when it leaves composition, for example
    // after closeTagGroup.
    var adding by remember { mutableStateOf(false) }
    val isSelecting = remember { mutableStateOf(false) }
    val selected = remember { mutableStateOf(setOf<String>()) }
    // The add page replaces this page entirely; its onClose clears adding, which brings this page
    // back.
    if (adding) {
        AddFriendsPage(target, viewModel, allFriends) { adding = false }
        return
    }
    // Back first cancels remove mode, then closes the tag, which puts TagListView back on its
    // list.
    BackHandler {
        if (isSelecting.value) {
            isSelecting.value = false
            selected.value = emptySet()
        } else {
            viewModel.closeTagGroup()
        }
    }
    val list = target.list
    Column(modifier = Modifier.fillMaxSize().background(background)) {
        // The title arrow closes the tag even in remove mode, unlike the back handler.
        ScreenTitleBar(title = target.tag.name, onBack = { viewModel.closeTagGroup() })
        LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
            if (list.isEmpty()) {
                item { EmptyText(stringResource(R.string.no_tag_friends)) }
            }
            items(list.size) { index ->
                TagFriendItemContent(list, list, openFriend, isSelecting, selected)(this, index)
            }
        }
        BottomActionBar {
            if (isSelecting.value) {
                BarActionText(stringResource(R.string.cancel)) {
                    isSelecting.value = false
                    selected.value = emptySet()
                }
                Spacer(Modifier.weight(1f))
                // Remove stays disabled while nothing is picked; the logins go out as one
                // comma-separated string, and remove mode ends at once without waiting for the
                // result.
                BarActionText(stringResource(R.string.remove), enabled = selected.value.isNotEmpty()) {
                    viewModel.removeFriendsFromTag(target.tag.id, selected.value.joinToString(","))
                    isSelecting.value = false
                    selected.value = emptySet()
                }
            } else {
                // Add is always offered; remove mode only when the tag has friends in it.
                BarActionText(stringResource(R.string.add)) { adding = true }
                Spacer(Modifier.weight(1f))
                if (list.isNotEmpty()) {
                    BarActionText(stringResource(R.string.remove)) { isSelecting.value = true }
                }
            }
        }
    }
}

/**
 * Picks friends that are not yet in the tag, filtered by a keyword, and adds the picked logins.
 * The friends come in through the collector's GetAllFriendsSuccess handling.
 */
@Composable
private fun AddFriendsPage(
    target: TagFriendList,
    viewModel: TagViewModel,
    allFriends: MutableState<List<Friend>>,
    onClose: () -> Unit
) {
    // The picks and the keyword belong to this page, so closing and reopening it starts with no
    // picks and an empty search.
    val selected = remember { mutableStateOf(setOf<String>()) }
    var keyword by remember { mutableStateOf("") }
    // Keyed on Unit, so the full friend list is requested again each time the page opens.
    LaunchedEffect(Unit) {
        viewModel.getAllFriends()
    }
    // The tag page returns before registering its own handler, so while this page is shown, this
    // handler alone takes back.
    BackHandler { onClose() }
    // The logins already in the tag go into a set, so each check below is a hash lookup rather
    // than a scan of the list.
    val inTag = target.list.map { it.friend.friendLogin }.toSet()
    // Example: the tag holds a and b and allFriends is a, b, c; only c can be listed, and then
    // only if the keyword filter lets it through.
    val shown = allFriends.value.filter { it.friendLogin !in inTag && MatchesKeywordFilter(it, keyword) }
    Column(modifier = Modifier.fillMaxSize().background(background)) {
        ScreenTitleBar(title = stringResource(R.string.add), onBack = onClose)
        OutlinedFormField(
            value = keyword,
            onValueChange = { keyword = it },
            label = stringResource(R.string.search),
            placeholder = stringResource(R.string.search_account_or_name),
            modifier = Modifier.padding(horizontal = Dimens.ScreenPadding)
        )
        // The spinner shows only while loading with nothing to list, so friends kept in allFriends
        // from an earlier visit stay visible during a reload.
        if (viewModel.loadingAllFriends && shown.isEmpty()) {
            Box(modifier = Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                LoadingIndicator()
            }
        }
        LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
            items(shown.size) { index -> AddFriendsItemContent(shown, shown, selected)(this, index) }
        }
        BottomActionBar {
            BarActionText(stringResource(R.string.cancel)) { onClose() }
            Spacer(Modifier.weight(1f))
            // Sends the picked logins for this tag and closes at once; the page does not wait for
            // the request.
            BarActionText(stringResource(R.string.confirm), enabled = selected.value.isNotEmpty()) {
                viewModel.addFriendsToTag(target.tag.id, selected.value.joinToString(","))
                onClose()
            }
        }
    }
}

/** A dialog with one tag-name field; confirm hands over the typed name, which the view model trims. */
@Composable
private fun TagNameDialog(title: String, initial: String, onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
    // initial is read only when the dialog enters composition; later changes to it while the
    // dialog is open are ignored.
    var name by remember { mutableStateOf(initial) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title, color = colorOnSurface) },
        text = {
            OutlinedFormField(
                value = name,
                onValueChange = { name = it },
                label = title,
                placeholder = stringResource(R.string.new_tag_hint)
            )
        },
        confirmButton = { TextButton(onClick = { onConfirm(name) }) { renderConfirmLabel() } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
        containerColor = colorSurfaceVariant
    )
}

@Composable
private fun EmptyText(text: String) {
    // Centres a grey message with vertical padding; used where a list has no rows.
    Box(modifier = Modifier.fillMaxWidth().padding(vertical = 48.dp), contentAlignment = Alignment.Center) {
        Text(text, color = colorSecondaryText)
    }
}

/**
 * One tag with its friend count. In manage mode the row toggles its check box and shows an edit
 * icon; otherwise a tap opens the tag.
 */
@Composable
internal fun TagRow(
    tag: FriendTag,
    isManaging: Boolean,
    isSelected: Boolean,
    showDivider: Boolean,
    onClick: () -> Unit,
    onToggleSelect: () -> Unit,
    onEditClick: () -> Unit,
) {
    // The row's click follows the mode: in manage mode, a tap anywhere toggles selection like the
    // check box; otherwise it opens the tag.
    Column(modifier = Modifier.fillMaxWidth().background(colorSurface)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(Dimens.RowHeight)
                .clickable(onClick = if (isManaging) onToggleSelect else onClick)
                .padding(horizontal = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (isManaging) {
                SelectBox(isSelected, onToggleSelect)
            }
            // The count is the size of the tag's friend list, so a tag named Work with three
            // friends reads "Work (3)"; a long name is cut to one line with an ellipsis.
            Text(
                text = "${tag.name} (${tag.friendList.size})",
                modifier = Modifier.weight(1f),
                color = colorOnSurface,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            if (isManaging) {
                // The edit icon has its own clickable, so a tap on it starts a rename without
                // toggling the row; the 36 dp box minus 6 dp padding on each side leaves a 24 dp
                // icon.
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_edit),
                    contentDescription = stringResource(R.string.edit_tag),
                    tint = colorPrimary,
                    modifier = Modifier.size(36.dp).clickable(onClick = onEditClick).padding(6.dp)
                )
            } else {
                ChevronRight()
            }
        }
        // The divider is inset 14 dp, the same as the row's horizontal padding.
        if (showDivider) RowDivider(start = 14.dp)
    }
}

/**
 * One friend with avatar, name and company. A non-null selected adds a check box that shows it;
 * every tap goes to itemClick.
 */
@Composable
internal fun FriendRow(friend: Friend, selected: Boolean?, showDivider: Boolean, itemClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().background(colorSurface)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(Dimens.RowHeight)
                .clickable(onClick = itemClick)
                .padding(horizontal = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The check box and the row share itemClick, so a tap on either runs the same action
            // once.
            if (selected != null) {
                SelectBox(selected, itemClick)
            }
            AsyncImage(
                model = if (!friend.pic.isNullOrEmpty()) {
                    NetworkUtils.buildImageRequest(LocalContext.current, "https://img.example/0-0/${friend.pic}")
                } else {
                    R.drawable.ic_avatar
                },
                contentDescription = null,
                modifier = Modifier.size(Dimens.Tile).clip(RoundedCornerShape(Dimens.tileCorner)),
                placeholder = painterResource(R.drawable.ic_avatar),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(16.dp))
            Column(modifier = Modifier.weight(1f)) {
                // name may be null, in which case the login is shown.
                Text(
                    text = friend.name ?: friend.friendLogin,
                    color = colorOnSurface,
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // A blank company line is left out, so such rows show only the name, which the row
                // centres vertically.
                if (friend.company.isNotBlank()) {
                    Text(
                        text = friend.company,
                        color = colorSecondaryText,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
        if (showDivider) RowDivider()
    }
}

@Composable
private fun SelectBox(checked: Boolean, onToggle: () -> Unit) {
    // onCheckedChange ignores the new value and just calls onToggle, so the ticked state comes
    // only from the caller's data.
    Checkbox(
        checked = checked,
        onCheckedChange = { onToggle() },
        colors = CheckboxDefaults.colors(checkedColor = colorPrimary, uncheckedColor = colorBorder)
    )
}

/** Leaves manage mode and forgets the tags picked in it. */
internal fun exitManaging(isManaging: MutableState<Boolean>, selectedTagIds: MutableState<List<Int>>) {
    // Clearing the ids along with the flag means that manage mode, when entered again, starts with
    // nothing ticked.
    isManaging.value = false
    selectedTagIds.value = emptyList()
}

/** A blank keyword keeps every friend; otherwise FriendSearch decides. */
internal fun matchesKeyword(friend: Friend, keyword: String): Boolean =
    keyword.isBlank() || FriendSearch.matches(friend, keyword)
