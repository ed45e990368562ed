/*
 * Records a tag's id in shared state as the one being edited, replacing whichever id was there
 * before.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.runtime.MutableState
import com.beldalia.tooclechat.model.FriendTag

/** Enter edit mode for a tag. */
internal class EditTagAction(
    private val tag: FriendTag,
    private val editingTagId: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        editingTagId.value = tag.id
    }
}
