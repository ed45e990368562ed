/*
 * Carries the inputs for one bottom-sheet action and runs it on a no-argument call, either
 * confirmTransApply for the AI shop language screen or openShop for a friend card. Each
 * constructor sets the id and stores its inputs in shared fields, so what those fields hold
 * depends on which constructor was used.
 */
package com.beldalia.tooclechat.ui;

import android.content.Context;

import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.compose.runtime.MutableState;

import com.beldalia.tooclechat.model.AiShopTransApply;
import com.beldalia.tooclechat.model.FriendCard;
import com.beldalia.tooclechat.viewmodel.AiShopViewModel;

import kotlinx.coroutines.CoroutineScope;

public final class ScaffoldTaskRouter
implements x6.a_2 {
    public final CoroutineScope $scope;
    /**
     * Holds the AiShopViewModel for id 0 and the FriendCard for id 1.
     */
    public final Object $firstArg;
    /**
     * Holds the AiShopTransApply for id 0 and the Context for id 1.
     */
    public final Object $secondArg;
    public final BottomSheetScaffoldState $sheetState;
    /**
     * Holds a MutableState for id 0 and a String for id 1; the casts in invoke rely on this
     * pairing with the id.
     */
    public final Object $thirdArg;
    public final String $key;
    public final int $id;

    public ScaffoldTaskRouter(CoroutineScope scope, AiShopViewModel viewModel, AiShopTransApply transApply, MutableState state, BottomSheetScaffoldState bottomSheetScaffoldState, String key) {
        this.$id = 0;
        this.$scope = scope;
        this.$firstArg = viewModel;
        this.$secondArg = transApply;
        this.$thirdArg = state;
        this.$sheetState = bottomSheetScaffoldState;
        this.$key = key;
    }

    public ScaffoldTaskRouter(FriendCard friendCard, CoroutineScope scope, Context context, String key, BottomSheetScaffoldState bottomSheetScaffoldState, String text) {
        this.$id = 1;
        this.$firstArg = friendCard;
        this.$scope = scope;
        this.$secondArg = context;
        this.$key = key;
        this.$sheetState = bottomSheetScaffoldState;
        this.$thirdArg = text;
    }

    @Override
    public final Object invoke() {
        // Read once up front because both branches pass it.
        BottomSheetScaffoldState sheetState = this.$sheetState;
        switch (this.$id) {
            case 0: {
                return AiShopLangConfigScreenKt.confirmTransApply(this.$scope, (AiShopViewModel) this.$firstArg, (AiShopTransApply) this.$secondArg, (MutableState) this.$thirdArg, sheetState, this.$key);
            }
            default: {
                return FriendCardScreenKt.openShop((FriendCard) this.$firstArg, this.$scope, (Context) this.$secondArg, this.$key, sheetState, (String) this.$thirdArg);
            }
        }
    }
}
