/*
 * Stores up to three arbitrary objects and a selector, and on a no-argument invoke casts them to
 * the types one of eleven screen actions expects and calls it. What each slot holds depends on
 * kind: the same field may be a view model in one case and a coroutine scope in another. The
 * caller that picks kind must therefore also supply objects of the right runtime types, or invoke
 * throws ClassCastException.
 */
package com.beldalia.tooclechat.ui;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import com.beldalia.tooclechat.model.TagFriendList;
import com.beldalia.tooclechat.repository.ChatRepository;
import com.beldalia.tooclechat.viewmodel.AppUpdateViewModel;
import com.beldalia.tooclechat.viewmodel.FriendViewModel;
import com.beldalia.tooclechat.viewmodel.MineViewModel;
import com.beldalia.tooclechat.viewmodel.TagViewModel;

import java.io.File;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class MultiActionLambda implements x6.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiActionLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 1 and stores the file in second and the context in third, which is the layout
     * case 1 reads back, so the parameter order here differs from the slot order.
     */
    public MultiActionLambda(x6.a_2 action, Context context, File file) {
        this.kind = 1;
        this.first = action;
        this.third = context;
        this.second = file;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AboutScreenKt.aboutStartUpdate((AppUpdateViewModel.UpdateInfo) this.first, (AppUpdateViewModel) this.second, (Context) this.third);
            case 1:
                return AttachmentPreviewKt.attachmentOpenFile((x6.a_2) this.first, (Context) this.third, (File) this.second);
            case 2:
                return DiscoverScreenKt.discoverScrollAction((CoroutineScope) this.first, (LazyListState) this.second, (List) this.third);
            case 3:
                return FriendViewKt.friendViewModelAction((FriendViewModel) this.first, (MutableState) this.second, (MutableState) this.third);
            case 4:
                return FriendViewKt.friendSheetNavigateAction((BottomSheetScaffoldState) this.first, (NavHostController) this.second, (MutableState) this.third);
            case 5:
                return LoginViewKt.loginLaunchAction((CoroutineScope) this.first, (MutableState) this.second, (MutableState) this.third);
            case 6:
                return MineViewKt.mineViewModelAction((MineViewModel) this.first, (MutableState) this.second, (MutableState) this.third);
            case 7:
                return TagListScreenKt.tagListViewModelAction((TagViewModel) this.first, (MutableState) this.second, (MutableState) this.third);
            case 8:
                return TagListScreenKt.tagFriendListAction((TagFriendList) this.first, (MutableState) this.second, (MutableState) this.third);
            case 9:
                // Unlike the neighbouring cases, this one passes second before first, so the state
                // stored in second becomes the call's first argument and the callback in first
                // becomes its second.
                return TagListScreenKt.tagListCallbackAction((MutableState) this.second, (x6.c_2) this.first, (MutableState) this.third);
            default:
                // Every kind outside 0 to 9 lands here, casting first to State, second to
                // CoroutineScope and third to ChatRepository.
                return UnreadBadgeSyncKt.syncUnreadBadge((State) this.first, (CoroutineScope) this.second, (ChatRepository) this.third);
        }
    }
}
