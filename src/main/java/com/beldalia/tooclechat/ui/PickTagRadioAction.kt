/*
 * Does the same write as a row click, setting picked to this tag, so radio and row clicks always
 * agree.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.runtime.MutableState
import com.beldalia.tooclechat.model.FriendTag

/** Picks a tag when its radio button is clicked. */
internal class PickTagRadioAction(
    private val tag: FriendTag,
    private val picked: MutableState<FriendTag?>,
) : () -> Unit {
    override fun invoke() {
        picked.value = tag
    }
}
