/*
 * Lets one class supply many three-argument composable slot lambdas, each built from two captured
 * values and a kind number. When Compose calls invoke, arg0 is the receiver or inner content for
 * the slot: a RowScope, ColumnScope or BoxScope, or a BinaryLambda for kind 0. arg1 is the
 * Composer and arg2 the Integer change flags. All five values go to the chosen helper, whose
 * result is returned. The casts run on every call, so both the captured values and the slot where
 * the instance is used must match the kind.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import com.beldalia.tooclechat.model.AiShopCompany;
import com.beldalia.tooclechat.model.AiShopDetail;
import com.beldalia.tooclechat.viewmodel.AddFriendViewModel;
import com.beldalia.tooclechat.viewmodel.AiShopViewModel;

/**
 * Three-argument composable callback that forwards its two captured values together with its own
 * three arguments to the screen helper selected by {@code kind}.
 */
public final class ScreenComposableDispatcher implements functions.TernaryLambda {

    /**
     * Selects which extracted helper function this dispatcher delegates to.
     */
    public final int kind;

    /**
     * First captured value passed to the dispatched helper.
     */
    public final Object firstArg;

    /**
     * Second captured value passed to the dispatched helper.
     */
    public final Object secondArg;

    /**
     * Argument order is firstArg, secondArg, kind. The fields are final, so the dispatch target is
     * fixed for the life of the instance.
     */
    public ScreenComposableDispatcher(Object firstArg, Object secondArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        // Every branch passes the two captured values first and the three call arguments last, in
        // the order they arrived.
        switch (kind) {
            case 0:
                // Only this case treats arg0 as a BinaryLambda instead of a layout scope, and it
                // needs secondArg to be a String.
                return AddFriendScreenKt.decorateAccountField((AddFriendViewModel) firstArg, (String) secondArg, (functions.BinaryLambda) arg0, (Composer) arg1, (Integer) arg2);
            case 1:
                return AiShopDetailScreenKt.showBottomActions((NavHostController) firstArg, (AiShopDetail) secondArg, (RowScope) arg0, (Composer) arg1, (Integer) arg2);
            case 2:
                return AiShopDetailScreenKt.showStoreCard((AiShopCompany) firstArg, (functions.UnaryLambda) secondArg, (ColumnScope) arg0, (Composer) arg1, (Integer) arg2);
            case 3:
                return AiShopDetailScreenKt.showTargetCard((AiShopDetail) firstArg, (functions.UnaryLambda) secondArg, (ColumnScope) arg0, (Composer) arg1, (Integer) arg2);
            case 4:
                return AiShopScreenKt.bottomActionBarContent((AiShopViewModel) firstArg, (NavHostController) secondArg, (RowScope) arg0, (Composer) arg1, (Integer) arg2);
            case 5:
                // HapticPatternType is captured as the first value and a MutableIntState as the
                // second. These are the only non-Object state types used among these cases.
                return JindongAppKt.hapticPatternColumnContent((HapticPatternType) firstArg, (MutableIntState) secondArg, (ColumnScope) arg0, (Composer) arg1, (Integer) arg2);
            case 6:
                return MessageViewKt.renderRefreshIndicator((State) firstArg, (PullToRefreshState) secondArg, (BoxScope) arg0, (Composer) arg1, (Integer) arg2);
            case 7:
            // Kind 7 and any value outside 0 to 6 are routed to the tag-list action bar. arg0 must
            // then be a RowScope.
            default:
                return TagListScreenKt.AddFriendsActionBar((functions.UnaryLambda) firstArg, (MutableState) secondArg, (RowScope) arg0, (Composer) arg1, (Integer) arg2);
        }
    }
}
