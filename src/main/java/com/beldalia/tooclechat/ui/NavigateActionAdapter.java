/*
 * Captures a navigation controller and an id string and, when invoked without arguments, opens
 * either a user profile from chat detail or a conversation, passing both values unchanged.
 */
package com.beldalia.tooclechat.ui;

import androidx.navigation.NavHostController;

import x6.a_2;

/** Navigation actions taking a controller and an id; {@code variant} picks the target. */
public final class NavigateActionAdapter implements a_2 {

    /**
     * 0 selects the user profile; any other value opens the conversation.
     */
    public final int variant;

    public final NavHostController navController;

    public final String id;

    public NavigateActionAdapter(int variant, NavHostController navController, String id) {
        this.variant = variant;
        this.navController = navController;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ChatDetailScreenKt.openUserProfile(this.navController, this.id);
            default:
                return ChatKt.openConversation(this.navController, this.id);
        }
    }
}
