/*
 * Holds a navigation controller, a bottom sheet state, an Integer and two ints, and on invoke
 * passes them, with the received Composer and int, to one of two create-screen functions. The
 * caller picks the target through the last constructor argument, which is stored as $r8$classId: 0
 * reaches recomposeCreateScreen, and any other value reaches restartCreateScreen.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function2;

public final class NavScaffoldComposable implements Function2 {
    public final int $r8$classId;
    public final int $$changed;
    public final int $$changed1;
    public final BottomSheetScaffoldState $sheetState;
    public final NavHostController $navController;
    /**
     * This is forwarded as a boxed Integer without unboxing, so no null check happens here.
     */
    public final Integer $showBottomBar$delegate;

    public NavScaffoldComposable(NavHostController navHostController, BottomSheetScaffoldState bottomSheetScaffoldState, Integer num, int i2, int i3, int i4) {
        this.$r8$classId = i4;
        this.$navController = navHostController;
        this.$sheetState = bottomSheetScaffoldState;
        this.$showBottomBar$delegate = num;
        this.$$changed = i2;
        this.$$changed1 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches receive the same arguments in the same order; only the target function
        // differs.
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return AiShopCreateScreenKt.recomposeCreateScreen(this.$navController, this.$sheetState, this.$showBottomBar$delegate, this.$$changed, this.$$changed1, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return AiShopCreateScreenKt.restartCreateScreen(this.$navController, this.$sheetState, this.$showBottomBar$delegate, this.$$changed, this.$$changed1, composer2, intValue2);
        }
    }
}
