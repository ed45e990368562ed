/*
 * Wraps a single MutableState in a no-argument callback and, on invoke, hands it to one of thirty
 * state helpers spread across the create-screen, language-config, change-password, chat-detail,
 * chat and contact screens. The constructor's int selects the helper. Ids 0 to 28 map to the
 * explicit cases, and any other value reaches ContactViewKt.showSearchBarState. Each click handler
 * needs only a state reference and an id, and nothing is kept between calls.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class MutableStateCallback implements Function0 {
    public final int $r8$classId;
    /**
     * Holds whatever state the caller passed; the branch chosen decides how it is read or written.
     */
    public final MutableState $previewUrl;

    public MutableStateCallback(MutableState mutableState, int i2) {
        this.$r8$classId = i2;
        this.$previewUrl = mutableState;
    }

    @Override
    public final Object invoke() {
        // Choosing the id is the caller's job: for example, id 7 routes the state to
        // toggleOldPasswordVisible and id 24 routes it to dismissSearchState. A wrong id calls
        // another screen's helper without any error.
        switch (this.$r8$classId) {
            case 0:
                return AiShopCreateScreenKt.clearPreviewState(this.$previewUrl);
            case 1:
                return AiShopCreateScreenKt.selectUrlChannel(this.$previewUrl);
            case 2:
                return AiShopCreateScreenKt.selectPdfChannel(this.$previewUrl);
            case 3:
                return AiShopLangConfigScreenKt.setStateTrue(this.$previewUrl);
            case 4:
                return AiShopLangConfigScreenKt.showFlag(this.$previewUrl);
            case 5:
                return AiShopLangConfigScreenKt.setStateTrueOnClick(this.$previewUrl);
            case 6:
                return AiShopLangConfigScreenKt.clearFlag(this.$previewUrl);
            case 7:
                return ChangePasswordKt.toggleOldPasswordVisible(this.$previewUrl);
            case 8:
                return ChangePasswordKt.toggleNewPasswordVisible(this.$previewUrl);
            case 9:
                return ChangePasswordKt.toggleConfirmPasswordVisible(this.$previewUrl);
            case 10:
                return ChatDetailScreenKt.hideConfirmDialog(this.$previewUrl);
            case 11:
                return ChatDetailScreenKt.enableMenu(this.$previewUrl);
            case 12:
                return ChatDetailScreenKt.showConfirmDialog(this.$previewUrl);
            case 13:
                return ChatKt.bottomBarStateHandler(this.$previewUrl);
            case 14:
                return ChatKt.resetFileState(this.$previewUrl);
            case 15:
                return ChatKt.imageBubbleAction(this.$previewUrl);
            case 16:
                return ChatKt.clearAttachmentFlag(this.$previewUrl);
            case 17:
                return ChatKt.chatScreenStateHandler(this.$previewUrl);
            case 18:
                return ChatKt.chatScreenRefresh(this.$previewUrl);
            case 19:
                return ChatKt.chatScreenFlag(this.$previewUrl);
            case 20:
                return ChatKt.chatScreenDismiss(this.$previewUrl);
            case 21:
                return ChatKt.hideChatPanel(this.$previewUrl);
            case 22:
                return ChatKt.chatScreenThirdToggle(this.$previewUrl);
            case 23:
                return ChatKt.onChatScreenStateChange(this.$previewUrl);
            // Ids 24 to 28 and the default all go to ContactViewKt, so any id of 29 or above, or
            // any negative id, reaches showSearchBarState.
            case 24:
                return ContactViewKt.dismissSearchState(this.$previewUrl);
            case 25:
                return ContactViewKt.closeSearchState(this.$previewUrl);
            case 26:
                return ContactViewKt.hideDialogState(this.$previewUrl);
            case 27:
                return ContactViewKt.showSearchState(this.$previewUrl);
            case 28:
                return ContactViewKt.showSearchHeaderState(this.$previewUrl);
            default:
                return ContactViewKt.showSearchBarState(this.$previewUrl);
        }
    }
}
