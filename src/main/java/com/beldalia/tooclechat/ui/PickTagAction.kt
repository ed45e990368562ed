/*
 * Writes the clicked tag into the shared picked state, replacing any earlier pick; a repeat click
 * writes the same tag again.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.runtime.MutableState
import com.beldalia.tooclechat.model.FriendTag

/** Picks a tag when its row in the picker list is clicked. */
internal class PickTagAction(
    private val tag: FriendTag,
    private val picked: MutableState<FriendTag?>,
) : () -> Unit {
    override fun invoke() {
        picked.value = tag
    }
}
