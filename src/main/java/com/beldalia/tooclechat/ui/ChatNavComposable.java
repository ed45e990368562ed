/*
 * Holds a navigation controller, a bottom sheet state, a String id and an int, and on invoke
 * forwards them, with the received Composer and int, to one of three screen composables. The last
 * constructor argument picks the target: 0 calls updateChatDetailScreen, 1 calls chatScreenSheet,
 * and any other value calls friendDetailViewRecompose. All three take the same parameter list, so
 * only the target changes between branches.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function2;

public final class ChatNavComposable implements Function2 {
    public final int $r8$classId;
    public final int $$changed;
    public final String $id;
    public final BottomSheetScaffoldState $sheetState;
    public final NavHostController $navController;

    /**
     * i2 is stored as $$changed and i3 as the branch id, so swapping them would route to a
     * different screen.
     */
    public ChatNavComposable(NavHostController navHostController, BottomSheetScaffoldState bottomSheetScaffoldState, String str, int i2, int i3) {
        this.$r8$classId = i3;
        this.$navController = navHostController;
        this.$sheetState = bottomSheetScaffoldState;
        this.$id = str;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.$r8$classId;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i2) {
            case 0:
                return ChatDetailScreenKt.updateChatDetailScreen(this.$navController, this.$sheetState, this.$id, this.$$changed, composer, intValue);
            case 1:
                return ChatKt.chatScreenSheet(this.$navController, this.$sheetState, this.$id, this.$$changed, composer, intValue);
            default:
                return FriendViewKt.friendDetailViewRecompose(this.$navController, this.$sheetState, this.$id, this.$$changed, composer, intValue);
        }
    }
}
