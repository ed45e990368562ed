/*
 * Packages two captured values with a small integer so one class can stand in for many different
 * no-argument screen callbacks. The caller builds an instance with the values and a kind, then
 * hands it to UI code as a NullaryLambda. Each later invoke casts the two Object fields to the
 * types the chosen helper expects and returns that helper's result. Nothing changes after
 * construction, so an instance dispatches the same way on every call.
 */
package com.beldalia.tooclechat.ui;

import android.content.Context;
import android.net.Uri;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import com.beldalia.tooclechat.model.AiShopCompany;
import com.beldalia.tooclechat.model.AiShopDetail;
import com.beldalia.tooclechat.model.AiShopLanguage;
import com.beldalia.tooclechat.model.ChatMessage;
import com.beldalia.tooclechat.model.Friend;
import com.beldalia.tooclechat.model.InstantMessage;
import com.beldalia.tooclechat.model.TagFriendList;
import com.beldalia.tooclechat.viewmodel.AiShopViewModel;
import com.beldalia.tooclechat.viewmodel.ContactViewModel;
import com.beldalia.tooclechat.viewmodel.RegisterViewModel;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;

/**
 * Zero-argument callback that forwards its two captured values to the screen helper selected by
 * {@code kind}.
 */
public final class ScreenActionDispatcher implements functions.NullaryLambda {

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
     * Stores the values without checking them. If the kind and the argument types do not match,
     * nothing fails here; the failure comes later, when invoke performs the casts and throws
     * ClassCastException. Null values pass those casts unchanged.
     */
    public ScreenActionDispatcher(Object firstArg, Object secondArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke() {
        // Each case fixes both the helper and the runtime type expected for each captured value. A
        // kind number must therefore always be paired with values of exactly the types cast in its
        // branch.
        switch (kind) {
            case 0:
                return ContactViewKt$ContactListView$9$6$1.getVisibleIndexAndCount((LazyListState) firstArg, (ContactViewModel) secondArg);
            case 1:
                // Kind 1 expects firstArg to be an Integer. A boxed int works here, while a Long
                // or other Number fails the cast.
                return AiShopCreateScreenKt.reloadDetail((Integer) firstArg, (AiShopViewModel) secondArg);
            case 2:
                return AiShopDetailScreenKt.navigateToEdit((NavHostController) firstArg, (AiShopDetail) secondArg);
            case 3:
                return AiShopDetailScreenKt.openCompanyUrl((functions.UnaryLambda) firstArg, (AiShopCompany) secondArg);
            case 4:
                return AiShopLangConfigScreenKt.selectLanguage((functions.UnaryLambda) firstArg, (AiShopLanguage) secondArg);
            case 5:
                return AlbumPickerScreenKt.invokeSendCallback((Uri) firstArg, (functions.UnaryLambda) secondArg);
            case 6:
                return AttachmentPreviewKt.openWithOtherAppClick((Context) firstArg, (File) secondArg);
            case 7:
                // Here and in case 10 the second captured value is passed first. For kind 7,
                // firstArg must hold the String and secondArg the MutableState.
                return ChatKt.imageBubbleSelect((MutableState) secondArg, (String) firstArg);
            case 8:
                return ChatKt.invokeMessageCallback((functions.UnaryLambda) firstArg, (InstantMessage) secondArg);
            case 9:
                return ContactViewKt.onFriendSelected((functions.UnaryLambda) firstArg, (Friend) secondArg);
            case 10:
                // For kind 10, firstArg must be the CoroutineScope and secondArg the DrawerState,
                // even though the helper takes them in the opposite order.
                return FilePickerScreenKt.closeDrawerInScope((DrawerState) secondArg, (CoroutineScope) firstArg);
            case 11:
                return FriendViewKt.dismissSnackbar((BottomSheetScaffoldState) firstArg, (MutableState) secondArg);
            case 12:
                return MessageViewKt.openChatFromMessage((NavHostController) firstArg, (ChatMessage) secondArg);
            case 13:
                return RegisterViewKt.submitRegister((MutableState) firstArg, (RegisterViewModel) secondArg);
            case 14:
            // Kind 14 and every value outside 0 to 13, negatives included, land on this branch. An
            // unexpected kind therefore calls the tag-list helper instead of failing.
            default:
                return TagListScreenKt.onTagListChanged((TagFriendList) firstArg, (MutableState) secondArg);
        }
    }
}
