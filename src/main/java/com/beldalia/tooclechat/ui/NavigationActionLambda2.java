/*
 * Wraps a single navigation controller with a selector and, when invoked with no arguments, passes
 * that controller to one of thirty navigation helpers across the about, add-friend, AI shop, chat
 * detail, business card, friend card, friend, language list, login, message and mine screens. The
 * controller is the only captured value, so the destination reached depends entirely on kind and
 * on what the chosen helper does with the controller.
 */
package com.beldalia.tooclechat.ui;

import androidx.navigation.NavHostController;

public final class NavigationActionLambda2 implements x6.a_2 {
    public final int kind;
    /**
     * Shared by every branch and final, so all calls on one instance act on the same controller.
     */
    public final NavHostController controller;

    /**
     * kind must come from the table in invoke; for example 17 to 20 map to the four login helpers
     * in order, and 25 to 28 to the first four mine helpers.
     */
    public NavigationActionLambda2(NavHostController navHostController, int kind) {
        this.kind = kind;
        this.controller = navHostController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AboutScreenKt.aboutNavigateFirst(this.controller);
            case 1:
                return AboutScreenKt.aboutNavigateSecond(this.controller);
            case 2:
                return AboutScreenKt.aboutNavigateThird(this.controller);
            case 3:
                return AddFriendScreenKt.addFriendNavigate(this.controller);
            case 4:
                return AiShopCreateScreenKt.aiShopCreateNavigate(this.controller);
            case 5:
                return AiShopDetailScreenKt.aiShopDetailNavigateFirst(this.controller);
            case 6:
                return AiShopDetailScreenKt.aiShopDetailNavigateSecond(this.controller);
            case 7:
                return AiShopLangConfigScreenKt.aiShopLangConfigNavigate(this.controller);
            case 8:
                return AiShopScreenKt.aiShopNavigateFirst(this.controller);
            case 9:
                return AiShopScreenKt.aiShopNavigateSecond(this.controller);
            case 10:
                return AiShopScreenKt.aiShopNavigateThird(this.controller);
            case 11:
                return AiShopScreenKt.aiShopNavigateFourth(this.controller);
            case 12:
                return ChatDetailScreenKt.chatDetailNavigate(this.controller);
            case 13:
                return EditBusinessCardViewKt.editBusinessCardNavigate(this.controller);
            case 14:
                return FriendCardScreenKt.friendCardNavigate(this.controller);
            case 15:
                return FriendViewKt.friendNavigate(this.controller);
            case 16:
                return LanguageListViewKt.languageListNavigate(this.controller);
            case 17:
                return LoginViewKt.loginNavigateFirst(this.controller);
            case 18:
                return LoginViewKt.loginNavigateSecond(this.controller);
            case 19:
                return LoginViewKt.loginNavigateThird(this.controller);
            case 20:
                return LoginViewKt.loginNavigateFourth(this.controller);
            case 21:
                return MessageViewKt.messageNavigateFirst(this.controller);
            case 22:
                return MessageViewKt.messageNavigateSecond(this.controller);
            case 23:
                return MessageViewKt.messageNavigateThird(this.controller);
            case 24:
                return MessageViewKt.messageNavigateFourth(this.controller);
            case 25:
                return MineViewKt.mineNavigateFirst(this.controller);
            case 26:
                return MineViewKt.mineNavigateSecond(this.controller);
            case 27:
                return MineViewKt.mineNavigateThird(this.controller);
            case 28:
                return MineViewKt.mineNavigateFourth(this.controller);
            // Any kind of 29 or more, or below 0, ends up at the fifth mine helper, so an
            // out-of-range selector still navigates instead of failing.
            default:
                return MineViewKt.mineNavigateFifth(this.controller);
        }
    }
}
