/*
 * Pairs a navigation controller with an integer and a selector, and on invoke passes those two,
 * plus the Composer and int from the call, to one of nine screen content functions, the last being
 * the bottom navigation bar.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import com.beldalia.tooclechat.widget.BottomNavBarKt;

public final class NavHostComposeLambda implements x6.e_2 {
    public final int kind;
    public final NavHostController controller;
    /**
     * Passed through unchanged as the second argument of every branch; nothing in this class reads
     * or bounds it.
     */
    public final int index;

    public NavHostComposeLambda(NavHostController navHostController, int index, int kind) {
        this.kind = kind;
        this.controller = navHostController;
        this.index = index;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The arguments are cast once before the switch, so a wrong argument type fails before any
        // branch is chosen, whatever the kind.
        int kind = this.kind;
        Composer composer = (Composer) first;
        int intValue = ((Integer) second).intValue();
        switch (kind) {
            case 0:
                return AboutScreenKt.aboutScreenContent(this.controller, this.index, composer, intValue);
            case 1:
                return FriendViewKt.friendScreenContent(this.controller, this.index, composer, intValue);
            case 2:
                return ModifyPasswordViewKt.modifyPasswordScreenContent(this.controller, this.index, composer, intValue);
            case 3:
                return MyCardScreenKt.myCardScreenContent(this.controller, this.index, composer, intValue);
            case 4:
                return PrivacyScreenKt.privacyScreenContentFirst(this.controller, this.index, composer, intValue);
            case 5:
                return PrivacyScreenKt.privacyScreenContentSecond(this.controller, this.index, composer, intValue);
            case 6:
                return ScanScreenKt.scanScreenContentFirst(this.controller, this.index, composer, intValue);
            case 7:
                return ScanScreenKt.scanScreenContentSecond(this.controller, this.index, composer, intValue);
            // Every kind other than 0 to 7 renders the bottom navigation bar content.
            default:
                return BottomNavBarKt.bottomNavBarContent(this.controller, this.index, composer, intValue);
        }
    }
}
