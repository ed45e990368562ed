/*
 * Holds one chat screen's view model, context, key, navigation controller and bottom-sheet state
 * and, when invoked with no arguments, hands all five to one of two ChatKt functions. Which
 * function runs is fixed by the constructor that built the instance.
 */
package com.beldalia.tooclechat.ui;

import android.content.Context;

import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.navigation.NavHostController;

import com.beldalia.tooclechat.viewmodel.ChatViewModel;

public final class ScaffoldActionRouter
implements x6.a_2 {
    public final Context $context;
    public final int $id;
    public final String $key;
    public final NavHostController $navController;
    public final BottomSheetScaffoldState $sheetState;
    public final ChatViewModel $viewModel;

    /**
     * Context comes before key in this overload, and it sets id 1, so invoke calls
     * onBottomSheetAction.
     */
    public ScaffoldActionRouter(ChatViewModel chatViewModel, Context context, String key, NavHostController navHostController, BottomSheetScaffoldState bottomSheetScaffoldState) {
        this.$id = 1;
        this.$viewModel = chatViewModel;
        this.$context = context;
        this.$key = key;
        this.$navController = navHostController;
        this.$sheetState = bottomSheetScaffoldState;
    }

    /**
     * The key-before-context order selects this overload and sets id 0, routing invoke to
     * navigateFromBottomSheet; both targets receive the fields in the same order regardless of
     * which constructor was used.
     */
    public ScaffoldActionRouter(ChatViewModel chatViewModel, String key, Context context, NavHostController navHostController, BottomSheetScaffoldState bottomSheetScaffoldState) {
        this.$id = 0;
        this.$viewModel = chatViewModel;
        this.$key = key;
        this.$context = context;
        this.$navController = navHostController;
        this.$sheetState = bottomSheetScaffoldState;
    }

    @Override
    public final Object invoke() {
        return switch (this.$id) {
            case 0 -> ChatKt.navigateFromBottomSheet(this.$viewModel, this.$context, this.$key, this.$navController, this.$sheetState);
            default -> ChatKt.onBottomSheetAction(this.$viewModel, this.$context, this.$key, this.$navController, this.$sheetState);
        };
    }
}
