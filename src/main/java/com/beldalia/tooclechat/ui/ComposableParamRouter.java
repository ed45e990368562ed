/*
 * Routes a composable call, given a Composer and a change value, to one of fourteen screen
 * functions that each take two captured values and a flags integer. The constructor records the
 * two values, the flags and an id. invoke casts the values to the types the id's target expects,
 * forwards the Composer and change value untouched, and returns the target's result.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.navigation.NavHostController;

import com.beldalia.tooclechat.data.local.TokenManager;
import com.beldalia.tooclechat.model.AiShopCompany;
import com.beldalia.tooclechat.model.AiShopDetail;
import com.beldalia.tooclechat.model.AiShopTask;
import com.beldalia.tooclechat.model.AiShopTransApply;
import com.beldalia.tooclechat.model.ChatMessage;
import com.beldalia.tooclechat.model.Friend;
import com.beldalia.tooclechat.model.InstantMessageEntity;
import com.beldalia.tooclechat.viewmodel.ReceivedFile;

import java.util.List;
import java.util.Map;

public final class ComposableParamRouter
implements x6.e_2 {
    public final Object $firstArg;
    public final Object $secondArg;
    /**
     * Passed unchanged as the third argument to every target, just before the Composer.
     */
    public final int $flags;
    /**
     * Ids 0 to 12 select a specific target; any other value reaches splashScreenRestart.
     */
    public final int $id;

    public ComposableParamRouter(Object firstArg, Object secondArg, int flags, int id) {
        this.$id = id;
        this.$firstArg = firstArg;
        this.$secondArg = secondArg;
        this.$flags = flags;
    }

    /**
     * The same instance can be invoked again with a new Composer, and every call reuses the
     * captured values, so the target sees identical inputs each time it is called through this
     * object.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return switch (this.$id) {
            case 0 -> FilePickerScreenKt.fileThumb((PickerEntry) this.$firstArg, (Modifier) this.$secondArg, this.$flags, (Composer) composer, (Integer) changed);
            // Ids 1, 2, 8 and 10 hold an x6.c_2 callback as their second value, while ids 4, 5, 6,
            // 9, 11 and 12 hold an x6.a_2 one; the casts only succeed if the creator stored
            // matching types.
            case 1 -> AiShopDetailScreenKt.restartStoreCard((AiShopCompany) this.$firstArg, (x6.c_2) this.$secondArg, this.$flags, (Composer) composer, (Integer) changed);
            case 2 -> AiShopDetailScreenKt.restartTargetCard((AiShopDetail) this.$firstArg, (x6.c_2) this.$secondArg, this.$flags, (Composer) composer, (Integer) changed);
            case 3 -> AiShopLangConfigScreenKt.historyRowRefresh((AiShopTransApply) this.$firstArg, (Map) this.$secondArg, this.$flags, (Composer) composer, (Integer) changed);
            case 4 -> AiShopScreenKt.updateAiShopCard((AiShopTask) this.$firstArg, (x6.a_2) this.$secondArg, this.$flags, (Composer) composer, (Integer) changed);
            case 5 -> AttachmentPreviewKt.recomposeAttachmentPreviewHost((AttachmentPreviewState) this.$firstArg, (x6.a_2) this.$secondArg, this.$flags, (Composer) composer, (Integer) changed);
            case 6 -> ChatDetailScreenKt.searchResultRow((InstantMessageEntity) this.$firstArg, (x6.a_2) this.$secondArg, this.$flags, (Composer) composer, (Integer) changed);
            // Id 7 captures a callback of the x6.e_2 type this class itself implements, so that
            // value can be another router of this kind.
            case 7 -> ChatKt.equalRatioImageContent((Painter) this.$firstArg, (x6.e_2) this.$secondArg, this.$flags, (Composer) composer, (Integer) changed);
            case 8 -> ContactViewKt.addFriendViewUpdate((x6.a_2) this.$firstArg, (x6.c_2) this.$secondArg, this.$flags, (Composer) composer, (Integer) changed);
            case 9 -> ContactViewKt.contactItemWrapper((Friend) this.$firstArg, (x6.a_2) this.$secondArg, this.$flags, (Composer) composer, (Integer) changed);
            case 10 -> DiscoverScreenKt.updateWelcomePane((List) this.$firstArg, (x6.c_2) this.$secondArg, this.$flags, (Composer) composer, (Integer) changed);
            case 11 -> FileSourceScreenKt.receivedSendBar((ReceivedFile) this.$firstArg, (x6.a_2) this.$secondArg, this.$flags, (Composer) composer, (Integer) changed);
            case 12 -> MessageViewKt.messageItemScope((ChatMessage) this.$firstArg, (x6.a_2) this.$secondArg, this.$flags, (Composer) composer, (Integer) changed);
            // Reached for id 13 and for any id outside 0 to 12.
            default -> SplashViewKt.splashScreenRestart((NavHostController) this.$firstArg, (TokenManager) this.$secondArg, this.$flags, (Composer) composer, (Integer) changed);
        };
    }
}
