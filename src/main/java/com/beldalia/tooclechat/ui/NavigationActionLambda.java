/*
 * Runs one of eight navigation handlers from different screens, each given the same stored
 * NavHostController and MutableState. The handler is picked only by the variant number given at
 * construction. Nothing is read at call time, so the same object always navigates the same way.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import x6.a_2;

public final class NavigationActionLambda implements a_2 {
  // Selects which wrapped call invoke() makes.
  public final int variant;

  public final NavHostController navController;

  public final MutableState state;

  public NavigationActionLambda(NavHostController navHostController, MutableState mutableState, int i) {
    this.variant = i;
    this.navController = navHostController;
    this.state = mutableState;
  }

  @Override()
  public final Object invoke() {
    switch (this.variant) {
      case 0:
        return AiShopLangConfigScreenKt.navigateFromLangConfig(this.navController, this.state);
      case 1:
        return ChatKt.navigateFromChatMenu(this.navController, this.state);
      case 2:
        return ChatKt.navigateFromChatHeader(this.navController, this.state);
      case 3:
        return ContactViewKt.navigateFromContacts(this.navController, this.state);
      case 4:
        return FriendViewKt.navigateFromFriend(this.navController, this.state);
      case 5:
        return LoginViewKt.navigateFromLogin(this.navController, this.state);
      case 6:
        return LoginViewKt.navigateFromLoginDialog(this.navController, this.state);
      // Any variant other than 0 through 6, including negative numbers, ends up in
      // navigateFromMine.
      default:
        return MineViewKt.navigateFromMine(this.navController, this.state);
    }
  }
}
