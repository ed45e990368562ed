/*
 * Captures one String and passes it, ahead of the row scope, composer and unboxed int, to a folder
 * access button in FilePickerScreenKt for variant 0, or to a placeholder button text in
 * FileSourceScreenKt otherwise.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class StringRowContentLambda implements Function3 {
    public final int variant;

    public final String args0;

    public StringRowContentLambda(String str, int i) {
        variant = i;
        this.args0 = str;
    }

    public Object folderAccessButton(RowScope rowScope, Composer composer, int i) {
        return FilePickerScreenKt.folderAccessButton(this.args0, rowScope, composer, i);
    }

    public Object placeholderButtonText(RowScope rowScope, Composer composer, int i) {
        return FileSourceScreenKt.placeholderButtonText(this.args0, rowScope, composer, i);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The first input is cast to RowScope in both cases, so only a RowScope caller fits.
        switch (this.variant) {
            case 0: return folderAccessButton((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default: return placeholderButtonText((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
