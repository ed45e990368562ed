/*
 * Binds a File, an x6.a_2 callback and an int index to one of two AttachmentPreviewKt dialog
 * functions. Each invoke calls the chosen one with the Composer and the unboxed Integer.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;

import java.io.File;

public final class AttachmentFileActionContent implements x6.e_2 {
    // Selects which lambda body invoke runs.
    public final int branch;
    public final File file;
    public final x6.a_2 callback;
    public final int index;

    public AttachmentFileActionContent(File file, x6.a_2 callback, int index, int branch) {
        this.branch = branch;
        this.file = file;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int branch = this.branch;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Branch 0 calls recomposeUnsupportedAttachmentDialog. Any other value calls
        // recomposeAttachmentPreviewDialog with the same stored file, callback and index.
        switch (branch) {
            case 0:
                return AttachmentPreviewKt.recomposeUnsupportedAttachmentDialog(this.file, this.callback, this.index, composer, intValue);
            default:
                return AttachmentPreviewKt.recomposeAttachmentPreviewDialog(this.file, this.callback, this.index, composer, intValue);
        }
    }
}
