/*
 * Maps a three-argument invoke onto twenty static content functions from the JindongApp,
 * LoginView, MineView and TagListScreen ComposableSingletons classes, picking one by the branch
 * fixed at construction. The first argument is cast to the receiver that target needs (Z5.i,
 * RowScope or LazyItemScope). The second is cast to Composer and the third is unboxed to an int.
 * The target's return value becomes invoke's result, and since branch is the only state, an
 * instance always calls the same target.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

/**
 * Uses the same argument order as the other x6.f_2 implementations in this package: receiver,
 * Composer, Integer.
 */
public final class JindongSingletonContent implements x6.f_2 {
    // Selects which lambda body invoke runs.
    public final int branch;

    /**
     * No range check is made. Values 0 to 18 select named cases and any other number reaches
     * renderTagFooter.
     */
    public JindongSingletonContent(int branch) {
        this.branch = branch;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Branches 0 to 7 take Z5.i; branches 8 to 14, 17 and 18 take RowScope; branches 15, 16
        // and the default take LazyItemScope. A receiver of any other type throws
        // ClassCastException.
        switch (this.branch) {
            case 0:
                return ComposableSingletons$JindongAppKt.playSequenceHaptics((Z5.i) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 1:
                return ComposableSingletons$JindongAppKt.repeatSequenceOnce((Z5.i) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 2:
                return ComposableSingletons$JindongAppKt.repeatHapticSequence((Z5.i) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 3:
                return ComposableSingletons$JindongAppKt.playTwoStepHaptics((Z5.i) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 4:
                return ComposableSingletons$JindongAppKt.playExtendedHapticSequence((Z5.i) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 5:
                return ComposableSingletons$JindongAppKt.playShortHapticSequence((Z5.i) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 6:
                return ComposableSingletons$JindongAppKt.repeatShortHapticSequence((Z5.i) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 7:
                return ComposableSingletons$JindongAppKt.runTripleRepeatPattern((Z5.i) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 8:
                return ComposableSingletons$LoginViewKt.registerText((RowScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 9:
                return ComposableSingletons$LoginViewKt.userAgreementText((RowScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 10:
                return ComposableSingletons$LoginViewKt.privacyPolicyText((RowScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 11:
                return ComposableSingletons$MineViewKt.confirmButtonLabel((RowScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 12:
                return ComposableSingletons$MineViewKt.cancelButtonLabel((RowScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 13:
                return ComposableSingletons$MineViewKt.cancelDialogLabel((RowScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 14:
                return ComposableSingletons$MineViewKt.confirmButtonText((RowScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 15:
                return ComposableSingletons$TagListScreenKt.renderTagItem((LazyItemScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 16:
                return ComposableSingletons$TagListScreenKt.renderTagEmpty((LazyItemScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 17:
                return ComposableSingletons$TagListScreenKt.tagConfirmText((RowScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 18:
                return ComposableSingletons$TagListScreenKt.tagCancelButton((RowScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            // Example: branch 19 and branch -5 both call renderTagFooter, so a caller passing an
            // unexpected number still needs a LazyItemScope receiver.
            default:
                return ComposableSingletons$TagListScreenKt.renderTagFooter((LazyItemScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
