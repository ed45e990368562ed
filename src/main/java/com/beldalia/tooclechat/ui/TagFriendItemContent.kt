/*
 * Draws one row of a tag's friend list. A click either toggles the friend's login in the shared
 * selection set or, outside selection mode, passes the friend to onFriendClick. Mode and set are
 * MutableState holders read at draw and click time, so flipping the mode recomposes the rows.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.beldalia.tooclechat.model.Friend
import com.beldalia.tooclechat.model.TagFriend

class TagFriendItemContent(
    private val items: List<TagFriend>,
    private val shown: List<TagFriend>,
    private val onFriendClick: (Friend) -> Unit,
    private val isSelectingState: MutableState<Boolean>,
    private val selectedState: MutableState<Set<String>>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        val tagFriend = items[i]
        val login = tagFriend.friend.friendLogin
        val friend = tagFriend.friend

        // Selection state is only shown while in selection mode
        val isSelected =
            if (isSelectingState.value) {
                selectedState.value.contains(login)
            } else {
                null
            }

        // True unless this row equals the last shown tag friend, so only the final row gets no
        // divider.
        val showDivider = !tagFriend.equals(shown.lastOrNull())

        // The mode is read when the click happens, not when the lambda is built, so switching
        // modes needs no new remember key.
        val onClick = remember(login, onFriendClick, tagFriend) {
            {
                if (isSelectingState.value) {
                    selectedState.value =
                        if (selectedState.value.contains(login))
                            selectedState.value - login
                        else
                            selectedState.value + login
                } else {
                    onFriendClick(tagFriend.friend)
                }
            }
        }

        FriendRow(
            friend = friend,
            selected = isSelected,
            showDivider = showDivider,
            itemClick = onClick
        )
    }
}
