/*
 * Builds one tag-list row from shared Compose state. It reads the managing flag, the selected ids
 * and the tag at the index, then passes TagRow three click callbacks. Reading the states' values
 * inside invoke subscribes this row to them, so it recomposes whenever they change.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.beldalia.tooclechat.model.FriendTag
import com.beldalia.tooclechat.viewmodel.TagViewModel

/** Renders one row of the tag list. */
class TagListViewItemContent(
    private val items: List<FriendTag>,
    private val filteredTags: List<FriendTag>,
    private val viewModel: TagViewModel,
    private val selectedTagIdsState: MutableState<List<Int>>,
    private val editingTagIdState: MutableState<Int>,
    private val isManagingState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val tag = items[index]
        val isManaging = isManagingState.value
        val isSelected = selectedTagIdsState.value.contains(tag.id)
        // This uses FriendTag equality, not id equality, so the divider is hidden only when tag
        // equals the last of filteredTags.
        val showDivider = tag != filteredTags.lastOrNull()
        // Each callback is remembered and keyed on the objects it captures, so a new action is
        // built only when the tag or its state holder changes.
        val onTagClick = remember(viewModel, tag) {
            FetchTagFriendsAction(viewModel, tag)
        }
        val onToggleSelect = remember(selectedTagIdsState, tag) {
            ToggleTagSelectionAction(tag, selectedTagIdsState)
        }
        val onEditClick = remember(editingTagIdState, tag) {
            EditTagAction(tag, editingTagIdState)
        }

        TagRow(
            tag = tag,
            isManaging = isManaging,
            isSelected = isSelected,
            showDivider = showDivider,
            onClick = onTagClick,
            onToggleSelect = onToggleSelect,
            onEditClick = onEditClick,
        )
    }
}
