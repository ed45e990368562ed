/*
 * Draws one row of the add-friends list, and a click toggles that friend's login in the shared
 * selection set. The selected flag is read from selectedState on every recomposition, so any
 * change to the set redraws the row.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.beldalia.tooclechat.model.Friend

class AddFriendsItemContent(
    private val items: List<Friend>,
    private val shown: List<Friend>,
    private val selectedState: MutableState<Set<String>>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        val friend = items[i]
        val login = friend.friendLogin

        val isSelected = selectedState.value.contains(login)
        // True for every row except one equal to the last shown friend, so only that row hides its
        // divider.
        val showDivider = !friend.equals(shown.lastOrNull())

        // Toggles the friend's login in the selection set
        val onClick = remember(login) {
            {
                // Null or blank logins are never added, so such friends cannot be selected.
                if (!login.isNullOrBlank()) {
                    selectedState.value =
                        if (selectedState.value.contains(login))
                            selectedState.value - login
                        else
                            selectedState.value + login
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
