/*
 * Builds a screen for editing a friend's contact details and choosing which of the user's tags
 * apply to that friend. FriendEditView keeps a working copy of the FriendDetail in Compose state.
 * Each field's change handler replaces that copy with a data-class copy, and the tag chips add or
 * remove ids in its friendTag list. WaterfallLayout wraps the chips into rows with a LazyLayout
 * measure policy, and placeItems positions those rows. Nothing leaves the screen until submit
 * hides the keyboard, clears focus and passes the edited copy to onEditClick.
 */
package com.beldalia.tooclechat.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.layout.safeGesturesPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.model.FriendDetail
import com.beldalia.tooclechat.model.FriendTag
import com.beldalia.tooclechat.ui.theme.background
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.ui.theme.colorOnSurfaceFaint
import com.beldalia.tooclechat.ui.theme.colorPrimary
import com.beldalia.tooclechat.ui.theme.colorPrimaryDark
import com.beldalia.tooclechat.ui.theme.colorSecondaryText
import com.beldalia.tooclechat.ui.theme.colorSurface
import com.beldalia.tooclechat.widget.OutlinedFormField
import com.beldalia.tooclechat.widget.ScreenTitleBar
import com.beldalia.tooclechat.widget.ToocleChatTextButton

/**
 * Shows the edit form for one friend. onCancel is wired to the title bar's left action, and
 * onEditClick receives the edited copy only when submit is tapped.
 */
@Composable
fun FriendEditView(
    friendDetail: FriendDetail,
    onCancel: () -> Unit,
    onEditClick: (FriendDetail) -> Unit
) {
    // The working copy is seeded from the parameter on first composition only, so a different
    // friendDetail passed in later does not replace edits already held here.
    val friendDetailState = remember { mutableStateOf(friendDetail) }
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Scrolling comes before safeGesturesPadding, so the whole form, title bar included, scrolls
    // as one column inside the gesture insets.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(background)
            .verticalScroll(rememberScrollState())
            .safeGesturesPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ScreenTitleBar(title = stringResource(R.string.edit_remarks), onBack = onCancel)
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 50.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Every keystroke in this field is dropped, so it always shows the friendLogin held in
            // the working copy.
            OutlinedFormField(
                value = friendDetailState.value.friendLogin,
                onValueChange = { ignoreInput(it) },
                readOnly = false,
                label = stringResource(R.string.email_or_toocleid),
                placeholder = stringResource(R.string.email_or_toocleid),
                modifier = Modifier.padding(bottom = 12.dp)
            )
            // A null field shows as empty text. Once the user types, the field holds a string, so
            // an untouched field stays null while a cleared one becomes an empty string.
            OutlinedFormField(
                value = (friendDetailState.value.name ?: ""),
                onValueChange = { updateName(friendDetailState, it) },
                label = stringResource(R.string.name),
                placeholder = stringResource(R.string.enter_name_placeholder),
                modifier = Modifier.padding(bottom = 12.dp),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                )
            )
            OutlinedFormField(
                value = (friendDetailState.value.company ?: ""),
                onValueChange = { updateCompany(friendDetailState, it) },
                label = stringResource(R.string.company),
                placeholder = stringResource(R.string.enter_company_placeholder),
                modifier = Modifier.padding(bottom = 12.dp),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                )
            )
            OutlinedFormField(
                value = (friendDetailState.value.position ?: ""),
                onValueChange = { updatePosition(friendDetailState, it) },
                label = stringResource(R.string.position),
                placeholder = stringResource(R.string.enter_position_placeholder),
                modifier = Modifier.padding(bottom = 12.dp),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                )
            )

            OutlinedFormField(
                value = (friendDetailState.value.address ?: ""),
                onValueChange = { updateAddress(friendDetailState, it) },
                label = stringResource(R.string.address),
                placeholder = stringResource(R.string.enter_address_placeholder),
                modifier = Modifier.padding(bottom = 12.dp),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                )
            )
            // Tel and mobile request the phone keyboard layout, and email requests the email
            // layout; the other fields use plain text.
            OutlinedFormField(
                value = (friendDetailState.value.tel ?: ""),
                onValueChange = { updateTel(friendDetailState, it) },
                label = stringResource(R.string.tel),
                placeholder = stringResource(R.string.enter_tel_placeholder),
                modifier = Modifier.padding(bottom = 12.dp),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Next
                )
            )
            OutlinedFormField(
                value = (friendDetailState.value.mobile ?: ""),
                onValueChange = { updateMobile(friendDetailState, it) },
                label = stringResource(R.string.phone),
                placeholder = stringResource(R.string.enter_phone_placeholder),
                modifier = Modifier.padding(bottom = 12.dp),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Next
                )
            )
            OutlinedFormField(
                value = (friendDetailState.value.email ?: ""),
                onValueChange = { updateEmail(friendDetailState, it) },
                label = stringResource(R.string.email),
                placeholder = stringResource(R.string.enter_email_placeholder),
                modifier = Modifier.padding(bottom = 12.dp),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next
                )
            )
            // updateRemark caps this field by rejecting any value longer than 30 characters.
            OutlinedFormField(
                value = (friendDetailState.value.remark ?: ""),
                onValueChange = { updateRemark(friendDetailState, it) },
                label = stringResource(R.string.remarks),
                placeholder = stringResource(R.string.enter_remark_placeholder),
                modifier = Modifier.padding(bottom = 12.dp),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done
                )
            )
            Text(
                text = stringResource(R.string.tag_list),
                color = colorOnSurfaceFaint,
            )

            // Selected ids come from the working copy, so a toggle shows at once. The available
            // tags are read from the original parameter, and no handler here changes that list.
            val clickedItems = friendDetailState.value.friendTag
            val myTags = friendDetail.myTag ?: listOf()

            // Each chip reports its tag id and its new clicked flag, and toggleFriendTag decides
            // the change from the id alone.
            WaterfallLayout(
                items = myTags,
                selected = clickedItems,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .wrapContentHeight(),
                onToggleSelection = { id, isClicked ->
                    toggleFriendTag(friendDetailState, id, isClicked)
                }
            )

            Spacer(modifier = Modifier.height(16.dp))

            val submitBtn = stringResource(R.string.submit)
            // Submit sends whatever the working copy holds; the only check on input is the remark
            // length cap.
            ToocleChatTextButton(
                text = submitBtn,
                onClick = {
                    submitFriendEdit(softwareKeyboardController, focusManager, onEditClick, friendDetailState)
                }
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Each update helper assigns a new FriendDetail built by copy, and the new state value makes
 * Compose recompose the fields that read it.
 */
private fun updateName(friendDetailState: MutableState<FriendDetail>, it: String) {
    friendDetailState.value = friendDetailState.value.copy(name = it)
}

private fun updateCompany(friendDetailState: MutableState<FriendDetail>, it: String) {
    friendDetailState.value = friendDetailState.value.copy(company = it)
}

private fun updatePosition(friendDetailState: MutableState<FriendDetail>, it: String) {
    friendDetailState.value = friendDetailState.value.copy(position = it)
}
private fun updateAddress(friendDetailState: MutableState<FriendDetail>, it: String) {
    friendDetailState.value = friendDetailState.value.copy(address = it)
}
private fun updateTel(friendDetailState: MutableState<FriendDetail>, it: String) {
    friendDetailState.value = friendDetailState.value.copy(tel = it)
}
private fun updateMobile(friendDetailState: MutableState<FriendDetail>, it: String) {
    friendDetailState.value = friendDetailState.value.copy(mobile = it)
}
private fun updateEmail(friendDetailState: MutableState<FriendDetail>, it: String) {
    friendDetailState.value = friendDetailState.value.copy(email = it)
}

private fun updateRemark(friendDetailState: MutableState<FriendDetail>, it: String) {
    // A change is applied only if the whole new text is 30 characters or fewer. A paste that would
    // make it 31 is dropped entirely, leaving the previous text rather than a truncated one.
    if(it.length <= 30){
        friendDetailState.value = friendDetailState.value.copy(remark = it)
    }
}

// The login field is not editable, so its input is dropped.
private fun ignoreInput(it: String) {
}

/**
 * Flips one tag id in the working copy: an id already present is removed, and any other id is
 * appended. isClicked is not consulted, so list membership alone decides the direction.
 */
private fun toggleFriendTag(
    friendDetailState: MutableState<FriendDetail>,
    it: Int,
    isClicked: Boolean
) {
    val tagIds = friendDetailState.value.friendTag
    // The null-safe comparison treats a null list as not containing the id.
    if(tagIds?.contains(it) == true){
        friendDetailState.value = friendDetailState.value.copy(friendTag = tagIds?.filter { item -> item != it})
        return
    }
    friendDetailState.value = friendDetailState.value.copy(friendTag = (tagIds ?: listOf()).plus(it))
}

/**
 * Releases the keyboard and focus before handing the current working copy to the caller. The
 * controller is nullable, so hiding is skipped when none is available.
 */
private fun submitFriendEdit(
    softwareKeyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    onEditClick: (FriendDetail) -> Unit,
    friendDetailState: MutableState<FriendDetail>
) {
    softwareKeyboardController?.hide()
    focusManager.clearFocus()
    onEditClick(friendDetailState.value)
}

/**
 * Flips the chip's local flag first, so onClick always receives the state after the tap.
 */
private fun onTagItemClick(
    isClicked: MutableState<Boolean>,
    onClick: (Boolean) -> Unit
) {
    isClicked.value = !isClicked.value
    onClick(isClicked.value)
}

/**
 * One tag chip whose colors follow a local clicked flag. A tap flips that flag and reports the new
 * value through onClick.
 */
@SuppressLint("LocalContextResourcesRead")
@Composable
private fun TagItem(
    text: String,
    selected: Boolean,
    onClick: (Boolean) -> Unit
) {
    // The flag is seeded from selected on first composition only, so a later change to selected
    // does not reset it.
    val isClicked = remember { mutableStateOf(selected) }

    val displayMetrics = LocalResources.current.displayMetrics
    // Converts the screen width from pixels to dp and subtracts 16. For example, 1080 px at
    // density 2.75 gives 392 dp, so a chip may be at most 376 dp wide.
    val screenWidth = (displayMetrics.widthPixels / displayMetrics.density).toInt() - 16

    // The width bound matters because WaterfallLayout measures chips with unbounded constraints,
    // and requiredWidthIn keeps a long name from growing past the screen. Modifier order sets the
    // spacing: clickable wraps the outer end and bottom padding, so the gap between chips still
    // responds to taps, while the background is drawn only inside that gap.
    Row(
        modifier = Modifier
            .requiredWidthIn(30.dp, screenWidth.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                onTagItemClick(isClicked, onClick)
            }
            .padding(end = 12.dp, bottom = 12.dp)
            .background(
                brush = Brush.horizontalGradient(
                    if(isClicked.value){
                        // A selected chip gets a gradient from primary to primary dark. An
                        // unselected chip uses the same surface color at both ends, which draws as
                        // a flat fill.
                        listOf(colorPrimary, colorPrimaryDark)
                    }else{
                        listOf(colorSurface, colorSurface)
                    }
                ),
                shape = RoundedCornerShape(16.dp)
            )
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text color follows the same flag as the background.
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 8.dp),
            color = if(isClicked.value) colorOnSurface else colorSecondaryText,
            fontSize = 16.sp
        )
    }
}

/**
 * Lays out the given tags as selectable chips wrapped into rows. selected holds the ids drawn as
 * chosen, and a null list marks none.
 */
@Composable
fun WaterfallLayout(
    items: List<FriendTag>,
    selected: List<Int>? = null,
    modifier: Modifier = Modifier,
    onToggleSelection: (Int, Boolean) -> Unit
) {
    // Provides one TagItem per tag by index; the measure policy composes each one through
    // compose(i).
    val itemProvider = object : LazyLayoutItemProvider {
        override val itemCount: Int
            get() = items.size

        @Composable
        override fun Item(index: Int, key: Any) {
            // The chip's callback goes through toggleItemSelection, which turns the index back
            // into the tag id.
            TagItem(
                text = items[index].name,
                selected = (selected?.contains(items[index].id) ?: false)
            ){ isClicked ->
                toggleItemSelection(onToggleSelection, items, index, isClicked)
            }
        }
    }

    // Places items left to right, starting a new row when the next item does not fit.
    val measurePolicy = remember(itemProvider) {
        // itemProvider is a new object on every recomposition, so a remember keyed on it rebuilds
        // this policy each time.
        object : LazyLayoutMeasurePolicy {
            override fun LazyLayoutMeasureScope.measure(constraints: Constraints): MeasureResult {
                val placeables = mutableListOf<Placeable>()
                val intrinsicWidths = mutableListOf<Int>()

                for (i in 0 until itemProvider.itemCount) {
                    // Every item is composed and measured on each pass, with none skipped as
                    // off-screen, so the layout behaves like a plain flow of all its items.
                    val itemMeasurables = compose(i)
                    val item = itemMeasurables.map {
                        // Empty Constraints are unbounded, letting each chip take its natural
                        // width; the chip's own requiredWidthIn supplies the upper limit.
                        it.measure(constraints = Constraints())
                    }

                    // Only the first placeable per index is kept; TagItem emits a single Row at
                    // its root.
                    val itemPlaceable = item.first()
                    placeables.add(itemPlaceable)
                    intrinsicWidths.add(itemPlaceable.width)
                }

                // Rows break at the incoming max width, which the caller's fillMaxWidth modifier
                // makes the available width.
                val maxWidth = constraints.maxWidth
                val rows = mutableListOf<List<Placeable>>()
                val rowsWidth = mutableListOf<Int>()
                val rowsHeight = mutableListOf<Int>()

                var currentRow = mutableListOf<Placeable>()
                var currentRowWidth = 0
                var currentRowHeight = 0

                // Example of the greedy wrap, with maxWidth 300 and chip widths 120, 150 and 100.
                // The first two fit at 270, but adding 100 would give 370, so the third starts a
                // second row; the row widths become 270 and 100.
                intrinsicWidths.forEachIndexed { index, width ->
                    val placeable = placeables[index]
                    // Widths already include each chip's end padding, so no gap is added between
                    // items here.
                    if (currentRowWidth + width <= maxWidth) {
                        currentRow.add(placeable)
                        currentRowWidth += width
                        currentRowHeight = maxOf(currentRowHeight, placeable.height)
                    } else {
                        // If the very first chip is wider than maxWidth, the empty current row is
                        // pushed with width and height zero. It adds nothing to the total height
                        // and places nothing.
                        rows.add(currentRow.toList())
                        rowsWidth.add(currentRowWidth)
                        rowsHeight.add(currentRowHeight)

                        currentRow = mutableListOf(placeable)
                        currentRowWidth = width
                        currentRowHeight = placeable.height
                    }
                }

                // The last row is flushed here because the loop records a row only when a later
                // item overflows it. With no items nothing is added and the height is zero.
                if (currentRow.isNotEmpty()) {
                    rows.add(currentRow.toList())
                    rowsWidth.add(currentRowWidth)
                    rowsHeight.add(currentRowHeight)
                }

                // Row heights add with no extra spacing; each chip's bottom padding supplies the
                // vertical gap.
                val totalHeight = rowsHeight.sum()

                // The layout takes the full max width whatever the widest row is, and it leaves
                // positioning to placeItems inside the placement block.
                return layout(maxWidth, totalHeight) {
                    placeItems(rows, rowsHeight, this)
                }
            }
        }
    }

    LazyLayout(
        itemProvider = { itemProvider },
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}

/**
 * Positions each row's chips from x = 0 and stacks the rows top to bottom, so the tallest chip in
 * a row sets where the next row starts.
 */
private fun placeItems(
    rows: List<List<Placeable>>,
    rowsHeight: List<Int>,
    placementScope: Placeable.PlacementScope
) {
    var y = 0
    rows.forEachIndexed { rowIndex, rowPlaceables ->
        var x = 0
        rowPlaceables.forEach { placeable ->
            with(placementScope) {
                // placeRelative mirrors x in right-to-left layouts, so rows start from the right
                // edge there.
                placeable.placeRelative(x, y)
            }
            x += placeable.width
        }
        // Every chip in a row gets the same y, so a chip shorter than its row stays aligned to the
        // row's top.
        y += rowsHeight[rowIndex]
    }
}

/**
 * Maps a chip's position back to its tag id and passes the id on with the new clicked flag.
 */
private fun toggleItemSelection(
    onToggleSelection: (Int, Boolean) -> Unit,
    items: List<FriendTag>,
    index: Int,
    isClicked: Boolean
) {
    onToggleSelection(items[index].id, isClicked)
}
/**
 * Returns the index of the smallest value, and with ties indexOf gives the first; for example, [3,
 * 1, 1] gives 1. For an empty array minOrNull is null, so the search looks for 0, finds nothing
 * and returns -1.
 */
fun IntArray.indexOfMin(): Int = indexOf(this.minOrNull() ?: 0)
