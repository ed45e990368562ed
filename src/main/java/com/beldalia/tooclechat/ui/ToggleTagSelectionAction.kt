/*
 * Flips one tag's membership in a shared list of selected ids, assigning a new list each time so
 * Compose sees the state write.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.runtime.MutableState
import com.beldalia.tooclechat.model.FriendTag

/** Toggle multi-selection of a tag. */
internal class ToggleTagSelectionAction(
    private val tag: FriendTag,
    private val selectedTagIds: MutableState<List<Int>>,
) : () -> Unit {
    override fun invoke() {
        selectedTagIds.value =
            if (selectedTagIds.value.contains(tag.id)) selectedTagIds.value - tag.id
            else selectedTagIds.value + tag.id
    }
}
