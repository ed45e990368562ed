/*
 * Lets one class act as every simple no-argument click handler that only passes a stored callback
 * on. These are the back, save, confirm, camera, search and similar buttons on the AI shop, album
 * picker, camera, chat, contact, file picker, file source, friend card, login and message screens.
 * Each instance holds a variant and the callback, and invoke hands the callback to the handler
 * that variant picks and returns its result.
 */
package com.beldalia.tooclechat.ui;

import x6.a_2;

/** Actions that forward to a single callback; {@code variant} picks the target. */
public final class NavigationActionAdapter implements a_2 {

    /**
     * Numbered by screen in groups: 0 create, 1 detail, 2-3 language config, 4-6 album picker, 7
     * camera, 8-13 chat, 14-15 contact, 16-24 file picker, 25 file source, 26 friend card, 27-28
     * login; any other value is message search.
     */
    public final int variant;

    public final a_2 callback;

    public NavigationActionAdapter(int variant, a_2 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Adding a target means taking the next free number and placing its case before default;
        // otherwise the new number falls through to message search.
        switch (this.variant) {
            case 0:
                return AiShopCreateScreenKt.onCreateBackClick(this.callback);
            case 1:
                return AiShopDetailScreenKt.onDetailBackClick(this.callback);
            case 2:
                return AiShopLangConfigScreenKt.onLangConfigBackClick(this.callback);
            case 3:
                return AiShopLangConfigScreenKt.onLangConfigSaveClick(this.callback);
            case 4:
                return AlbumPickerScreenKt.onAlbumBackClick(this.callback);
            case 5:
                return AlbumPickerScreenKt.onAlbumConfirmClick(this.callback);
            case 6:
                return AlbumPickerScreenKt.onAlbumCameraClick(this.callback);
            case 7:
                return CameraScreenKt.onCameraCloseClick(this.callback);
            case 8:
                // Chat owns six consecutive numbers, 8 to 13, one for back, more and each
                // attachment button.
                return ChatKt.onChatBackClick(this.callback);
            case 9:
                return ChatKt.onChatMoreClick(this.callback);
            case 10:
                return ChatKt.onChatAlbumClick(this.callback);
            case 11:
                return ChatKt.onChatCameraClick(this.callback);
            case 12:
                return ChatKt.onChatFileClick(this.callback);
            case 13:
                return ChatKt.onChatCardClick(this.callback);
            case 14:
                return ContactViewKt.onContactSearchClick(this.callback);
            case 15:
                return ContactViewKt.onContactAddClick(this.callback);
            case 16:
                // File picker takes the largest block, 16 to 24, so its buttons share one callback
                // type through this class.
                return FilePickerScreenKt.onFilePickerBackClick(this.callback);
            case 17:
                return FilePickerScreenKt.onFilePickerMenuClick(this.callback);
            case 18:
                return FilePickerScreenKt.onFilePickerSendClick(this.callback);
            case 19:
                return FilePickerScreenKt.onFilePickerCancelClick(this.callback);
            case 20:
                return FilePickerScreenKt.onFilePickerConfirmClick(this.callback);
            case 21:
                return FilePickerScreenKt.onFilePickerDismiss(this.callback);
            case 22:
                return FilePickerScreenKt.onFilePickerSortClick(this.callback);
            case 23:
                return FilePickerScreenKt.onFilePickerSearchClick(this.callback);
            case 24:
                return FilePickerScreenKt.onFilePickerRefresh(this.callback);
            case 25:
                return FileSourceScreenKt.onFileSourceBackClick(this.callback);
            case 26:
                return FriendCardScreenKt.onFriendCardBackClick(this.callback);
            case 27:
                // Login and register are 27 and 28, the last explicit cases.
                return LoginViewKt.onLoginClick(this.callback);
            case 28:
                return LoginViewKt.onRegisterClick(this.callback);
            // Every number from 29 up lands here and runs the message search handler.
            default:
                return MessageViewKt.onMessageSearchClick(this.callback);
        }
    }
}
