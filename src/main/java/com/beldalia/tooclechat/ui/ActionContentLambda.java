/*
 * Stores one Function0 and an int id, and on invoke calls one of six composable functions in the
 * album picker, mine view, search screen, update dialog and top bar files. Each takes the
 * callback, the id, the composer and the unboxed int, in that order. The variant picks the target;
 * nothing else changes between calls.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;

import com.beldalia.tooclechat.widget.AppUpdateDialogKt;
import com.beldalia.tooclechat.widget.TopBarKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionContentLambda implements Function2 {
    public final int variant;

    public final Function0 args0;

    public final int id;

    /**
     * The first parameter is the id and the second the variant, with the callback last; for
     * example new ActionContentLambda(0, 2, f) calls MineViewKt.renderLoginAgainDialog(f, 0,
     * composer, i).
     */
    public ActionContentLambda(int i, int i2, Function0 function0) {
        variant = i2;
        this.args0 = function0;
        this.id = i;
    }

    public Object recomposeAddMorePhotosTile(Composer composer, int i) {
        return AlbumPickerScreenKt.recomposeAddMorePhotosTile(this.args0, this.id, composer, i);
    }

    public Object recomposePartialAccessFooter(Composer composer, int i) {
        return AlbumPickerScreenKt.recomposePartialAccessFooter(this.args0, this.id, composer, i);
    }

    public Object renderLoginAgainDialog(Composer composer, int i) {
        return MineViewKt.renderLoginAgainDialog(this.args0, this.id, composer, i);
    }

    public Object topBarRecompose(Composer composer, int i) {
        return SearchScreenKt.topBarRecompose(this.args0, this.id, composer, i);
    }

    public Object appCheckFailedDialogLambda2(Composer composer, int i) {
        return AppUpdateDialogKt.appCheckFailedDialogLambda2(this.args0, this.id, composer, i);
    }

    public Object recomposeTopBar(Composer composer, int i) {
        return TopBarKt.recomposeTopBar(this.args0, this.id, composer, i);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Variants 0 to 4 have their own cases; 5 and every other value call
        // TopBarKt.recomposeTopBar.
        switch (this.variant) {
            case 0: return recomposeAddMorePhotosTile((Composer) obj, ((Integer) obj2).intValue());
            case 1: return recomposePartialAccessFooter((Composer) obj, ((Integer) obj2).intValue());
            case 2: return renderLoginAgainDialog((Composer) obj, ((Integer) obj2).intValue());
            case 3: return topBarRecompose((Composer) obj, ((Integer) obj2).intValue());
            case 4: return appCheckFailedDialogLambda2((Composer) obj, ((Integer) obj2).intValue());
            default: return recomposeTopBar((Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
