/*
 * Dispatches two-argument calls on an index alone, with nothing captured. Most cases call a fixed
 * piece of composable content such as a title, icon or text, passing the composer and change mask.
 * Case 0 is different: it computes a chat message key from an item index and an InstantMessage, so
 * the meaning of the two arguments depends on the index.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;

import com.beldalia.tooclechat.model.InstantMessage;

/**
 * Two-argument lambdas: composable singleton contents and the chat message key.
 */
public final class ComposableSingletonsDispatch implements x6.e_2 {
    /**
     * The index is the only state. Two instances built with the same index behave identically.
     */
    public final int caseIndex;

    /**
     * Creates a Kotlin Compose lambda adaptor.
     *
     * @param caseIndex   local discriminator identifying the Kotlin call site
     */
    public ComposableSingletonsDispatch(int caseIndex) {
        // No range check is done. Values 0 to 28 pick a named case, and any other value draws the
        // mine-screen divider.
        this.caseIndex = caseIndex;
    }

    /**
     * Invokes the captured Kotlin lambda.
     *
     * @param composer       Compose composer supplied by the runtime, or the item index for the message key
     * @param composeChanged Compose {@code $changed} bit mask, or the message for the message key
     * @return result of the target function
     */
    @Override
    public Object invoke(Object composer, Object composeChanged) {
        // Argument types are chosen per case and never checked before casting. Calling a
        // composable case with an Integer and an InstantMessage, or case 0 with a Composer, throws
        // ClassCastException.
        switch (caseIndex) {
            // The first argument is cast to Integer, not unboxed to int, so a null index reaches
            // messageKey as null rather than failing here.
            case 0:
                return ChatKt.messageKey((Integer) composer, (InstantMessage) composeChanged);
            case 1:
                return ComposableSingletons$AboutScreenKt.aboutTitle((Composer) composer, (int) composeChanged);
            case 2:
                return ComposableSingletons$AboutScreenKt.aboutBackIcon((Composer) composer, (int) composeChanged);
            case 3:
                return ComposableSingletons$AboutScreenKt.aboutVersionText((Composer) composer, (int) composeChanged);
            case 4:
                return ComposableSingletons$AboutScreenKt.aboutLogo((Composer) composer, (int) composeChanged);
            case 5:
                return ComposableSingletons$AboutScreenKt.aboutFooterText((Composer) composer, (int) composeChanged);
            case 6:
                return ComposableSingletons$AttachmentPreviewKt.attachmentCloseIcon((Composer) composer, (int) composeChanged);
            case 7:
                return ComposableSingletons$AvatarCropScreenKt.avatarCropTitle((Composer) composer, (int) composeChanged);
            case 8:
                return ComposableSingletons$CameraScreenKt.cameraCloseIcon((Composer) composer, (int) composeChanged);
            case 9:
                return ComposableSingletons$CameraScreenKt.cameraSwitchIcon((Composer) composer, (int) composeChanged);
            case 10:
                return ComposableSingletons$CameraScreenKt.cameraCaptureIcon((Composer) composer, (int) composeChanged);
            case 11:
                return ComposableSingletons$ChatDetailScreenKt.chatDetailTitle((Composer) composer, (int) composeChanged);
            case 12:
                return ComposableSingletons$ChatKt.chatBackIcon((Composer) composer, (int) composeChanged);
            case 13:
                return ComposableSingletons$DiscoverScreenKt.discoverTitle((Composer) composer, (int) composeChanged);
            case 14:
                return ComposableSingletons$FilePickerScreenKt.filePickerTitle((Composer) composer, (int) composeChanged);
            case 15:
                return ComposableSingletons$FileSourceScreenKt.fileSourceTitle((Composer) composer, (int) composeChanged);
            case 16:
                return ComposableSingletons$FriendViewKt.friendViewTitle((Composer) composer, (int) composeChanged);
            case 17:
                return ComposableSingletons$FriendViewKt.friendViewAddIcon((Composer) composer, (int) composeChanged);
            case 18:
                return ComposableSingletons$JindongAppKt.chatTabIcon((Composer) composer, (int) composeChanged);
            case 19:
                return ComposableSingletons$JindongAppKt.contactTabIcon((Composer) composer, (int) composeChanged);
            case 20:
                return ComposableSingletons$JindongAppKt.mineTabIcon((Composer) composer, (int) composeChanged);
            case 21:
                return ComposableSingletons$MineViewKt.mineProfileIcon((Composer) composer, (int) composeChanged);
            case 22:
                return ComposableSingletons$MineViewKt.mineSettingsIcon((Composer) composer, (int) composeChanged);
            case 23:
                return ComposableSingletons$MineViewKt.mineLanguageIcon((Composer) composer, (int) composeChanged);
            case 24:
                return ComposableSingletons$MineViewKt.mineAboutIcon((Composer) composer, (int) composeChanged);
            case 25:
                return ComposableSingletons$MineViewKt.mineLogoutIcon((Composer) composer, (int) composeChanged);
            case 26:
                return ComposableSingletons$MineViewKt.mineCardIcon((Composer) composer, (int) composeChanged);
            case 27:
                return ComposableSingletons$MineViewKt.mineArrowIcon((Composer) composer, (int) composeChanged);
            case 28:
                return ComposableSingletons$MineViewKt.mineTitle((Composer) composer, (int) composeChanged);
            // The divider is reached by 29 and by any index outside 0 to 28, so an out-of-range
            // value draws a divider rather than failing.
            default:
                return ComposableSingletons$MineViewKt.mineDivider((Composer) composer, (int) composeChanged);
        }
    }
}
