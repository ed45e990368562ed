/*
 * Serves two unrelated one-argument callbacks that share the same three captured values. The
 * behaviour is picked by which constructor built the instance. Kind 0 receives the saved File from
 * the camera screen, and kind 1 receives a LazyGridScope and adds the album grid items to it. In
 * both cases the result of the helper is returned.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.MutableState;

import java.io.File;

/**
 * One-argument callback: kind 0 handles a file from the camera screen, kind 1 fills the album
 * picker grid.
 */
public final class FileSelectionCallback implements functions.UnaryLambda {
    /**
     * Never passed in by callers. It is set to 1 or 0 depending on which constructor overload
     * runs.
     */
    public final int kind;
    public final MutableState pickerState;
    public final functions.UnaryLambda onSelected;
    public final MutableState dialogState;

    /**
     * Chosen when a MutableState comes first. For example, new FileSelectionCallback(state,
     * callback, dialog) yields kind 1, so swapping the first two arguments switches the behaviour.
     */
    public FileSelectionCallback(MutableState pickerState, functions.UnaryLambda onSelected, MutableState dialogState) {
        this.kind = 1;
        this.pickerState = pickerState;
        this.onSelected = onSelected;
        this.dialogState = dialogState;
    }

    /**
     * Chosen when the UnaryLambda comes first, which makes this the camera-file variant.
     */
    public FileSelectionCallback(functions.UnaryLambda onSelected, MutableState pickerState, MutableState dialogState) {
        this.kind = 0;
        this.onSelected = onSelected;
        this.pickerState = pickerState;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke(Object arg0) {
        switch (kind) {
            case 0:
                return CameraScreenKt$CameraScreen$9$1$2$1$1$1.onFileSaved(onSelected, pickerState, dialogState, (File) arg0);
            // Any kind other than 0 reaches here. arg0 must then be a LazyGridScope, or the cast
            // throws.
            default:
                return AlbumPickerScreenKt.buildAlbumGridItems(pickerState, onSelected, dialogState, (LazyGridScope) arg0);
        }
    }
}
