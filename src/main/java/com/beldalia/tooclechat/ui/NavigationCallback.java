/*
 * Wraps a NavHostController in a no-argument callback so a click handler can trigger one of eleven
 * navigation helpers. The constructor's int picks the helper: 0 to 9 map to the explicit cases,
 * and any other value, such as 10, reaches ScanScreenKt.popBackStackAction. Every branch passes
 * only the stored controller and returns the helper's result unchanged.
 */
package com.beldalia.tooclechat.ui;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;

public final class NavigationCallback implements Function0 {
    public final int $r8$classId;
    public final NavHostController $navController;

    public NavigationCallback(NavHostController navHostController, int i2) {
        this.$r8$classId = i2;
        this.$navController = navHostController;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return MineViewKt.navToAbout(this.$navController);
            case 1:
                return ModifyPasswordViewKt.onBack(this.$navController);
            // Ids 2, 9 and the default all call a popBackStackAction, but each on a different
            // screen class, so the id decides which one runs.
            case 2:
                return MyCardScreenKt.popBackStackAction(this.$navController);
            case 3:
                return PrivacyScreenKt.onBackClick(this.$navController);
            case 4:
                return RegisterViewKt.openChangeLanguageRoute(this.$navController);
            case 5:
                return RegisterViewKt.navigateToChangeLanguage(this.$navController);
            case 6:
                return RegisterViewKt.navigateToLogin(this.$navController);
            case 7:
                return RegisterViewKt.navigateToPrivacyPolicy(this.$navController);
            case 8:
                return RegisterViewKt.navigateToUserAgreement(this.$navController);
            case 9:
                return RegisterViewKt.popBackStackAction(this.$navController);
            default:
                return ScanScreenKt.popBackStackAction(this.$navController);
        }
    }
}
