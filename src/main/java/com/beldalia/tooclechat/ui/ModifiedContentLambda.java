/*
 * Captures a callback, a Modifier and two ints. On invoke with a composer and an int, it passes
 * all of them to the camera preview on the scan screen for kind 0, or to the sticker panel for any
 * other kind. Both branches pass the same arguments in the same order; the first branch only
 * unpacks them into locals first.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ModifiedContentLambda implements x6.e_2 {
    public final int kind;

    public final x6.c_2 callback;
    public final Modifier modifier;
    public final int first;
    public final int second;

    /**
     * first and second pass through unchanged as the third and fourth arguments of either callee.
     */
    public ModifiedContentLambda(x6.c_2 callback, Modifier modifier, int first, int second, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object result;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                int first = this.first;
                int second = this.second;
                result = ScanScreenKt.cameraPreviewWithFlags(this.callback, this.modifier, first, second, composer, intValue);
                break;
            default:
                result = StickerPanelKt.recomposeStickerPanel(this.callback, this.modifier, this.first, this.second, (Composer) p1, ((Integer) p2).intValue());
                break;
        }
        return result;
    }
}
