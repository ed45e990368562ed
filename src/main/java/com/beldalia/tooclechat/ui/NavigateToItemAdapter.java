/*
 * Binds a navigation controller and a variant so that one class can serve as the item-click
 * handler of several lists. invoke casts the clicked item to the type its target takes and
 * forwards it together with the controller.
 */
package com.beldalia.tooclechat.ui;

import androidx.navigation.NavHostController;

import com.beldalia.tooclechat.model.ChatMessage;
import com.beldalia.tooclechat.model.Friend;
import com.beldalia.tooclechat.model.InstantMessageEntity;

import x6.c_2;

/** Item click handlers that navigate with the given controller; {@code variant} picks the target. */
public final class NavigateToItemAdapter implements c_2 {

    /**
     * 0 opens a message entity, 1 a contact's friend, 2 a chat message, 3 a friend profile from
     * the tag list, and any other value a friend chat from the tag list.
     */
    public final int variant;

    public final NavHostController navController;

    public NavigateToItemAdapter(NavHostController navController, int variant) {
        this.variant = variant;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object item) {
        switch (this.variant) {
            case 0:
                return ChatDetailScreenKt.openMessage(this.navController, (InstantMessageEntity) item);
            case 1:
                return ContactViewKt.openFriend(this.navController, (Friend) item);
            case 2:
                return MessageViewKt.openChatMessage(this.navController, (ChatMessage) item);
            case 3:
                // Variants 1, 3 and the default all take a Friend, so the same item type can lead
                // to three different targets depending on variant.
                return TagListScreenKt.openFriendProfile(this.navController, (Friend) item);
            default:
                return TagListScreenKt.openFriendChat(this.navController, (Friend) item);
        }
    }
}
