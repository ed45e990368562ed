/*
 * Pairs a NavHostController with a route and a tab index. This lets one class act as the click
 * action for every bottom bar tab handler in CustomBottomBarKt.
 */
package com.beldalia.tooclechat.widget;

import androidx.navigation.NavHostController;

/** 以索引选择标签动作的实现，让多标签都能转调同一个委托类。 */
public final class NavBarActionThunk implements x6.a_2 {
    public final NavHostController navController;
    public final String route;
    public final int caseIndex;

    public NavBarActionThunk(int caseIndex, NavHostController navController, String route) {
        this.caseIndex = caseIndex;
        this.route = route;
        this.navController = navController;
    }

    @Override
    public Object invoke() {
        // 0 calls onMessageTabClick, 1 calls onContactTabClick and 2 calls onDiscoverTabClick. 3
        // and any other value fall through to onMineTabClick.
        switch (caseIndex) {
            case 0:
                return CustomBottomBarKt.onMessageTabClick(navController, route);
            case 1:
                return CustomBottomBarKt.onContactTabClick(navController, route);
            case 2:
                return CustomBottomBarKt.onDiscoverTabClick(navController, route);
            default:
                return CustomBottomBarKt.onMineTabClick(navController, route);
        }
    }
}
