/*
 * Stands in for twenty different one-argument callbacks across the UI screens. The constructor
 * stores two captured values and an integer id, and each invoke uses the id to pick a target
 * function, casting the stored values and the incoming argument to the types that target expects.
 * All fields are final and set once, so an instance always routes to the same target with the same
 * captured values.
 */
package com.beldalia.tooclechat.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.Placeable;
import androidx.navigation.NavHostController;

import com.beldalia.tooclechat.model.FriendDetail;
import com.beldalia.tooclechat.model.LanguageItem;
import com.beldalia.tooclechat.viewmodel.AiShopViewModel;
import com.beldalia.tooclechat.viewmodel.ChatDetailViewModel;
import com.beldalia.tooclechat.viewmodel.EditBusinessCardViewModel;
import com.beldalia.tooclechat.viewmodel.FriendViewModel;
import com.beldalia.tooclechat.viewmodel.MessageViewModel;
import com.beldalia.tooclechat.viewmodel.ReceivedFile;
import com.beldalia.tooclechat.viewmodel.TagViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

public final class ScopedLambdaRouter
implements x6.c_2 {
    /**
     * First captured value; its real type depends on $id, for example an ArrayList for id 0 and an
     * AiShopViewModel for ids 1 and 3.
     */
    public final Object $firstArg;
    public final Object $secondArg;
    /**
     * Chooses the branch in invoke; values 0 to 18 each name one target, and any other value,
     * including 19 or a negative number, goes to tagPickerItems.
     */
    public final int $id;

    public ScopedLambdaRouter(Object firstArg, Object secondArg, int id) {
        this.$id = id;
        this.$firstArg = firstArg;
        this.$secondArg = secondArg;
    }

    /**
     * The argument is whatever the caller hands in at run time, such as a placement scope, a Uri,
     * a search string or a list scope; if it, the stored fields and the id disagree, a cast throws
     * ClassCastException before the target runs.
     */
    @Override
    public final Object invoke(Object argument) {
        // Each branch returns the target's result directly, so the caller gets exactly what the
        // target produced; for id 13 that is the value the DisposableEffectScope caller receives
        // back.
        return switch (this.$id) {
            // Id 0 passes both captured ArrayLists together with the Placeable.PlacementScope
            // supplied at layout time.
            case 0 -> TagRemarkViewKt$WaterfallLayout$1$1.placeWaterfallItems((ArrayList) this.$firstArg, (ArrayList) this.$secondArg, (Placeable.PlacementScope) argument);
            case 1 -> AiShopCreateScreenKt.onPdfPicked((AiShopViewModel) this.$firstArg, (ContentResolver) this.$secondArg, (Uri) argument);
            case 2 -> AiShopLangConfigScreenKt.buildHistoryList((List) this.$firstArg, (Map) this.$secondArg, (LazyListScope) argument);
            case 3 -> AiShopScreenKt.populateTaskList((AiShopViewModel) this.$firstArg, (NavHostController) this.$secondArg, (LazyListScope) argument);
            // Ids 4, 6, 7 and 17 capture another callback of the same x6.c_2 type this class
            // implements, so the target can in turn call a further callback.
            case 4 -> AttachmentPreviewKt.onAttachmentFileResolved((x6.c_2) this.$firstArg, (AttachmentPreviewState) this.$secondArg, (File) argument);
            case 5 -> ChatDetailScreenKt.searchHistory((ChatDetailViewModel) this.$firstArg, (MutableState) this.$secondArg, (String) argument);
            case 6 -> ChatDetailScreenKt.buildSearchResults((ChatDetailViewModel) this.$firstArg, (x6.c_2) this.$secondArg, (LazyListScope) argument);
            case 7 -> DiscoverScreenKt.welcomePaneItems((List) this.$firstArg, (x6.c_2) this.$secondArg, (LazyListScope) argument);
            case 8 -> EditBusinessCardViewKt.onLanguageSelected((EditBusinessCardViewModel) this.$firstArg, (MutableState) this.$secondArg, (LanguageItem) argument);
            case 9 -> EditBusinessCardViewKt.onTemplateSelected((CoroutineScope) this.$firstArg, (MutableIntState) this.$secondArg, (Integer) argument);
            case 10 -> EditBusinessCardViewKt.onInputFocusChanged((CoroutineScope) this.$firstArg, (BringIntoViewRequester) this.$secondArg, (FocusState) argument);
            case 11 -> FileSourceScreenKt.requestFilePreview((Context) this.$firstArg, (MutableState) this.$secondArg, (ReceivedFile) argument);
            case 12 -> FriendViewKt.onFriendDetailReceived((FriendViewModel) this.$firstArg, (MutableState) this.$secondArg, (FriendDetail) argument);
            case 13 -> MessageViewKt.registerMessageReceiver((Context) this.$firstArg, (MessageViewModel) this.$secondArg, (DisposableEffectScope) argument);
            case 14 -> MessageViewKt.searchMessagesInto((SnapshotStateList) this.$firstArg, (MessageViewModel) this.$secondArg, (String) argument);
            case 15 -> PrivacyScreenKt.drawScrollbar((LazyListState) this.$firstArg, (MutableState) this.$secondArg, (ContentDrawScope) argument);
            case 16 -> SearchScreenKt.buildResultList((SnapshotStateList) this.$firstArg, (x6.f_2) this.$secondArg, (LazyListScope) argument);
            case 17 -> StickerPanelKt.addStickerItems((x6.c_2) this.$firstArg, (Context) this.$secondArg, (LazyGridScope) argument);
            case 18 -> TagListScreenKt.onTagNameChanged((TagViewModel) this.$firstArg, (MutableState) this.$secondArg, (String) argument);
            // Reached for id 19 and for any id outside 0 to 18.
            default -> TagListScreenKt.tagPickerItems((List) this.$firstArg, (MutableState) this.$secondArg, (LazyListScope) argument);
        };
    }
}
