/*
 * Routes one three-argument invoke to one of thirty static content functions in several
 * ComposableSingletons classes, picking the target by the branch number given at construction.
 * Every target takes a receiver, a Composer and an int. invoke casts the first argument to the
 * receiver type that target expects (RowScope, LazyItemScope or Z5.i), casts the second to
 * Composer and unboxes the third. Its only state is the final branch, so an instance always calls
 * the same target and returns that target's result unchanged.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

/**
 * Implements x6.f_2 through its three-Object invoke, so callers must pass the receiver, the
 * Composer and an Integer in that order.
 */
public final class ScopedSingletonContent implements x6.f_2 {
    // Selects which lambda body invoke runs.
    public final int branch;

    /**
     * branch is stored without a range check. Values 0 to 28 select a named case, and every other
     * value, including negatives, reaches the default target playSingleHaptic.
     */
    public ScopedSingletonContent(int branch) {
        this.branch = branch;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Each case casts before calling. A receiver of the wrong type for that branch throws
        // ClassCastException, and a null third argument throws NullPointerException when it is
        // unboxed.
        switch (this.branch) {
            case 0:
                return ComposableSingletons$AlbumPickerScreenKt.sendButtonText((RowScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 1:
                return ComposableSingletons$AttachmentPreviewKt.openOtherLabel((RowScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 2:
                return ComposableSingletons$AttachmentPreviewKt.openOtherButtonText((RowScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 3:
                return ComposableSingletons$CameraScreenKt.backTextButtonContent((RowScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 4:
                return ComposableSingletons$CameraScreenKt.retakeButtonContent((RowScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 5:
                return ComposableSingletons$CameraScreenKt.useePhotoButtonContent((RowScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 6:
                return ComposableSingletons$ChatDetailScreenKt.noTextButtonContent((RowScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 7:
                return ComposableSingletons$ChatKt.cancelButtonContent((RowScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 8:
                // Branches 8 and 11 expect a LazyItemScope receiver rather than a RowScope, so the
                // caller must supply the scope that matches the branch.
                return ComposableSingletons$ContactViewKt.renderLoadingItem((LazyItemScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 9:
                return ComposableSingletons$DiscoverScreenKt.renderYesLabel((RowScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 10:
                return ComposableSingletons$DiscoverScreenKt.renderNoLabel((RowScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 11:
                return ComposableSingletons$DiscoverScreenKt.renderDiscoverItem((LazyItemScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 12:
                return ComposableSingletons$EditBusinessCardViewKt.renderConfirmLabel((RowScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 13:
                return ComposableSingletons$FilePickerScreenKt.chooseFolderContent((RowScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 14:
                return ComposableSingletons$FilePickerScreenKt.sendButtonContent((RowScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 15:
                return ComposableSingletons$FileSourceScreenKt.sendButtonContent((RowScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 16:
                return ComposableSingletons$FriendViewKt.yesButton((RowScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 17:
                return ComposableSingletons$FriendViewKt.noButton((RowScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 18:
                return ComposableSingletons$FriendViewKt.editRemarksButton((RowScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 19:
                return ComposableSingletons$FriendViewKt.deleteFriendButton((RowScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 20:
                return ComposableSingletons$FriendViewKt.sendMessageButton((RowScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 21:
                // Branch 21, branches 23 to 28 and the default take a Z5.i receiver instead of a
                // layout scope, so callers must pass that type for these values.
                return ComposableSingletons$JindongAppKt.playFourStepHaptics((Z5.i) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 22:
                return ComposableSingletons$JindongAppKt.renderStartButtonText((RowScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 23:
                return ComposableSingletons$JindongAppKt.playHapticPulse((Z5.i) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 24:
                return ComposableSingletons$JindongAppKt.playHapticWithDelays((Z5.i) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 25:
                return ComposableSingletons$JindongAppKt.playDelayedHaptic((Z5.i) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 26:
                return ComposableSingletons$JindongAppKt.repeatDelayedSequence((Z5.i) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 27:
                return ComposableSingletons$JindongAppKt.repeatThreeSequence((Z5.i) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 28:
                return ComposableSingletons$JindongAppKt.playBriefHaptic((Z5.i) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            // Example: branch 29, branch 100 and branch -1 all land here and all need a Z5.i
            // receiver.
            default:
                return ComposableSingletons$JindongAppKt.playSingleHaptic((Z5.i) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
