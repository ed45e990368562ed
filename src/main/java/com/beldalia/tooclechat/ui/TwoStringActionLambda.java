/*
 * Captures two strings, a Function0 and an int, and on invoke passes them in that order with the
 * composer and unboxed int to a folder access pane, a file source placeholder or a toast view,
 * chosen by variant.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;

import com.beldalia.tooclechat.widget.SnackBarKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TwoStringActionLambda implements Function2 {
    public final int variant;

    public final String title;

    public final String message;

    public final Function0 args2;

    public final int changed;

    /**
     * The fourth parameter is stored as changed and the fifth as variant.
     */
    public TwoStringActionLambda(String str, String str2, Function0 function0, int i, int i2) {
        variant = i2;
        this.title = str;
        this.message = str2;
        this.args2 = function0;
        this.changed = i;
    }

    public Object folderAccessPane(Composer composer, int i) {
        return FilePickerScreenKt.folderAccessPane(this.title, this.message, this.args2, this.changed, composer, i);
    }

    public Object sourcePlaceholder(Composer composer, int i) {
        return FileSourceScreenKt.sourcePlaceholder(this.title, this.message, this.args2, this.changed, composer, i);
    }

    public Object recomposeToastView(Composer composer, int i) {
        return SnackBarKt.recomposeToastView(this.title, this.message, this.args2, this.changed, composer, i);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Variant 0 goes to FilePickerScreenKt, 1 to FileSourceScreenKt, and every other value to
        // SnackBarKt.recomposeToastView, so an unexpected variant shows the toast view.
        switch (this.variant) {
            case 0: return folderAccessPane((Composer) obj, ((Integer) obj2).intValue());
            case 1: return sourcePlaceholder((Composer) obj, ((Integer) obj2).intValue());
            default: return recomposeToastView((Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
