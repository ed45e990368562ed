/*
 * Pairs one MutableState with a kind so a single class can provide the many no-argument handlers
 * that show, hide, clear or toggle a piece of screen state. These cover the Discover, business
 * card, file picker, file source, friend, login, message and Mine screens. invoke only forwards
 * the captured state to the selected helper and returns its result. Any change to the state is
 * made by that helper, not here.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.MutableState;

/**
 * Zero-argument callback that forwards a captured state to the screen helper selected by
 * {@code kind}.
 */
public final class StateActionDispatcher implements functions.NullaryLambda {

    /**
     * Selects which extracted helper function this dispatcher delegates to.
     */
    public final int kind;

    /**
     * The single captured value passed to the dispatched helper.
     */
    public final MutableState state;

    /**
     * Only the reference is stored, so the helper acts on the same state object the creator holds.
     */
    public StateActionDispatcher(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Read into a local once. The field is final, so the copy always matches it.
        int kind = this.kind;

        // Consecutive kinds are grouped by screen: 0 to 5 for Discover, 6 to 13 for the business
        // card editor, 14 and 15 for the file picker, and so on up to Mine at 27 to 29. Each
        // number is tied to one specific handler.
        switch (kind) {
            case 0:
                return DiscoverScreenKt.resetNewChatConfirm(state);
            case 1:
                return DiscoverScreenKt.clearProductSelection(state);
            case 2:
                return DiscoverScreenKt.hideHistorySheet(state);
            case 3:
                return DiscoverScreenKt.dismissNewChatConfirm(state);
            case 4:
                return DiscoverScreenKt.hideHistoryFlag(state);
            case 5:
                return DiscoverScreenKt.clearProductDetail(state);
            case 6:
                return EditBusinessCardViewKt.applyStateChange(state);
            case 7:
                return EditBusinessCardViewKt.hideAvatarPicker(state);
            case 8:
                return EditBusinessCardViewKt.clearAvatar(state);
            case 9:
                return EditBusinessCardViewKt.hideGalleryPicker(state);
            case 10:
                return EditBusinessCardViewKt.hideLanguagePicker(state);
            case 11:
                return EditBusinessCardViewKt.dismissPermissionDialog(state);
            case 12:
                return EditBusinessCardViewKt.showAvatarPicker(state);
            case 13:
                return EditBusinessCardViewKt.showLanguagePicker(state);
            case 14:
                return FilePickerScreenKt.toggleState(state);
            case 15:
                return FilePickerScreenKt.clearState(state);
            case 16:
                return FileSourceScreenKt.clearPreviewState(state);
            case 17:
                return FriendViewKt.showDeleteDialog(state);
            case 18:
                return FriendViewKt.openEditor(state);
            case 19:
                return FriendViewKt.clearLoadingFlag(state);
            case 20:
                return FriendViewKt.closeEditor(state);
            case 21:
                return FriendViewKt.dismissDeleteDialog(state);
            case 22:
                // The login password visibility toggle is the only login-screen handler here.
                return LoginViewKt.togglePasswordVisibility(state);
            case 23:
                return MessageViewKt.hideSearchHeader(state);
            case 24:
                return MessageViewKt.showSearchFromHeader(state);
            case 25:
                return MessageViewKt.showSearchFromTopBar(state);
            case 26:
                return MessageViewKt.showSearchFromEmptyHeader(state);
            case 27:
                return MineViewKt.dismissLoginDialog(state);
            case 28:
                return MineViewKt.showLogoutDialog(state);
            case 29:
            // Kind 29 and any value outside 0 to 28 dismiss the Mine logout dialog.
            default:
                return MineViewKt.dismissLogoutDialog(state);
        }
    }
}
