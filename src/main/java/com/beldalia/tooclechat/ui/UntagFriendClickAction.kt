/*
 * Decides what a friend-row tap means. While the selecting flag is on, it adds or removes the
 * login in a shared set; otherwise it opens the friend through the callback.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.runtime.MutableState
import com.beldalia.tooclechat.model.Friend

/** Toggles the friend's selection while selecting (ignoring blank logins), otherwise opens the friend. */
internal class UntagFriendClickAction(
    private val login: String,
    private val onFriendClick: (Friend) -> Unit,
    private val friend: Friend,
    private val isSelecting: MutableState<Boolean>,
    private val selected: MutableState<Set<String>>,
) : () -> Unit {
    override fun invoke() {
        if (isSelecting.value) {
            // Blank logins are skipped, so the set never holds an empty or whitespace key.
            if (!login.isBlank()) {
                selected.value =
                    if (selected.value.contains(login)) selected.value - login
                    else selected.value + login
            }
        } else {
            onFriendClick(friend)
        }
    }
}
