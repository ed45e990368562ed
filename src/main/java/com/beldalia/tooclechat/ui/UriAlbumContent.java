/*
 * Holds a Uri, an x6.c_2 pickerCallback and an int index. On invoke it forwards them, with the
 * Composer and the unboxed Integer, to one of two AlbumPickerScreenKt functions.
 */
package com.beldalia.tooclechat.ui;

import android.net.Uri;

import androidx.compose.runtime.Composer;

public final class UriAlbumContent implements x6.e_2 {
    // Selects which lambda body invoke runs.
    public final int branch;
    public final Uri uri;
    public final x6.c_2 pickerCallback;
    public final int index;

    /**
     * The four arguments are stored exactly as given, with no null checks, and branch is the last
     * parameter.
     */
    public UriAlbumContent(Uri uri, x6.c_2 pickerCallback, int index, int branch) {
        this.branch = branch;
        this.uri = uri;
        this.pickerCallback = pickerCallback;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int branch = this.branch;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Branch 0 reaches recomposeSendBarUpdate and every other value reaches recomposeSendBar.
        // Both receive the same stored uri, callback and index, so two instances with equal fields
        // differ only by branch.
        switch (branch) {
            case 0: {
                x6.c_2 callback = this.pickerCallback;
                int index = this.index;
                return AlbumPickerScreenKt.recomposeSendBarUpdate(this.uri, callback, index, composer, intValue);
            }
            default: {
                x6.c_2 callback = this.pickerCallback;
                int index = this.index;
                return AlbumPickerScreenKt.recomposeSendBar(this.uri, callback, index, composer, intValue);
            }
        }
    }
}
