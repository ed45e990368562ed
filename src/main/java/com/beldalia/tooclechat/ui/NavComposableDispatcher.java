/*
 * Lets one class supply the top-level composable body for many screens that all take the same
 * bottom sheet state, navigation controller and int. The screen wrapper captures these together
 * with a kind. Compose then calls invoke with the Composer and change flags. The chosen screen
 * helper receives all five values in a fixed order, sheet state first, and its result is returned.
 * The int flags field is passed through untouched as the third argument.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

/**
 * Composable callback that forwards the captured sheet state, navigation controller and int value
 * to the screen selected by {@code kind}.
 */
public final class NavComposableDispatcher implements functions.BinaryLambda {

    /**
     * Selects which extracted helper function this dispatcher delegates to.
     */
    public final int kind;

    /**
     * The {@code BottomSheetScaffoldState} captured by the screen wrapper.
     */
    public final BottomSheetScaffoldState sheetState;

    /**
     * The {@code NavHostController} captured by the screen wrapper.
     */
    public final NavHostController navController;

    /**
     * Int value forwarded to the dispatched screen as its third argument.
     */
    public final int flags;

    /**
     * General constructor that takes the navigation controller before the sheet state and accepts
     * any kind.
     */
    public NavComposableDispatcher(NavHostController navController, BottomSheetScaffoldState sheetState, int flags, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.sheetState = sheetState;
        this.flags = flags;
    }

    /**
     * Shortcut that always fixes kind 11, which dispatches to the register screen helper. It is
     * told apart from the general constructor only by taking the sheet state first and having no
     * kind parameter.
     */
    public NavComposableDispatcher(BottomSheetScaffoldState sheetState, NavHostController navController, int flags) {
        this.kind = 11;
        this.sheetState = sheetState;
        this.navController = navController;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int kind = this.kind;
        Composer composer = (Composer) arg0;
        // Kept uncast here and cast to Integer inside each branch. Since every branch does the
        // cast, the effect is the same as casting once up front.
        Object changed = arg1;

        switch (kind) {
            case 0:
                // Every branch passes the values in the same order, whichever constructor stored
                // them.
                return AddFriendScreenKt.recomposeAddFriendScreen(sheetState, navController, flags, composer, (Integer) changed);
            case 1:
                return AiShopLangConfigScreenKt.screenRefresh(sheetState, navController, flags, composer, (Integer) changed);
            case 2:
                return AiShopScreenKt.rerenderAiShopScreen(sheetState, navController, flags, composer, (Integer) changed);
            case 3:
                return AiShopScreenKt.rerenderAiShopScreenOnRecompose(sheetState, navController, flags, composer, (Integer) changed);
            case 4:
                return ChangePasswordKt.recomposeChangePasswordView(sheetState, navController, flags, composer, (Integer) changed);
            case 5:
                return ContactViewKt.contactListScreenUpdate(sheetState, navController, flags, composer, (Integer) changed);
            case 6:
                return EditBusinessCardViewKt.renderEditBusinessCardScreen(sheetState, navController, flags, composer, (Integer) changed);
            case 7:
                return LoginViewKt.recomposeLoginView(sheetState, navController, flags, composer, (Integer) changed);
            case 8:
                return MessageViewKt.messageListViewScope(sheetState, navController, flags, composer, (Integer) changed);
            case 9:
                return MineViewKt.renderMineView(sheetState, navController, flags, composer, (Integer) changed);
            case 10:
                return ModifyPasswordViewKt.updateModifyPasswordView(sheetState, navController, flags, composer, (Integer) changed);
            case 11:
                return RegisterViewKt.updateRegisterScreen(sheetState, navController, flags, composer, (Integer) changed);
            case 12:
            // Kind 12 and any value outside 0 to 11 render the tag-list screen.
            default:
                return TagListScreenKt.tagListScreenContent(sheetState, navController, flags, composer, (Integer) changed);
        }
    }
}
