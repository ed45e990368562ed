/*
 * Draws one lazy-list row by index from a list of friends, choosing between the action rows and a
 * contact item; clicks leave through the shared adding flag, the navigation controller or the
 * openFriend callback.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.beldalia.tooclechat.model.Friend

class ContactListItemLambda(
    private val items: List<Friend>,
    private val navCtrl: NavHostController,
    private val openFriend: (Friend) -> Unit,
    private val isAdding: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val friend = items[index]
        // An entry with id -1 stands for the action rows instead of a contact
        if (friend.id == -1) {
            val addFriend: () -> Unit = remember { { isAdding.value = true } }
            val openTags: () -> Unit = remember(navCtrl) { { navCtrl.navigate("tag_list") } }
            ActionRows(addFriend, openTags)
        } else {
            // Keyed on openFriend and friend, so the click lambda is rebuilt only when either one
            // changes.
            val open: () -> Unit = remember(openFriend, friend) { { openFriend(friend) } }
            ContactItem(friend, open)
        }
    }
}
