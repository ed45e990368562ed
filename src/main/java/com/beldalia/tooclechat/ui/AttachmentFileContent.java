/*
 * Binds a File and an int index to one of six AttachmentPreviewKt functions and calls the chosen
 * one, with the Composer and the unboxed Integer, whenever invoke runs. All six targets take the
 * same parameters (file, index, composer, int), so only the branch tells instances apart.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.runtime.Composer;

import java.io.File;

public final class AttachmentFileContent implements x6.e_2 {
    // Selects which lambda body invoke runs.
    public final int branch;
    public final File file;
    public final int index;

    /**
     * Arguments are stored without checks, so a null file is passed straight on to the target.
     */
    public AttachmentFileContent(File file, int index, int branch) {
        this.branch = branch;
        this.file = file;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int branch = this.branch;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Case 0 is the unavailable hint and cases 1 to 3 are three text preview functions. Case 4
        // is the PDF state function, and any other value calls recomposePdfAttachmentPreview.
        switch (branch) {
            case 0:
                return AttachmentPreviewKt.recomposePreviewUnavailableHint(this.file, this.index, composer, intValue);
            case 1:
                return AttachmentPreviewKt.recomposeTextAttachmentPreview(this.file, this.index, composer, intValue);
            case 2:
                return AttachmentPreviewKt.retainTextAttachmentPreview(this.file, this.index, composer, intValue);
            case 3:
                return AttachmentPreviewKt.recomposeTextPreview(this.file, this.index, composer, intValue);
            case 4:
                return AttachmentPreviewKt.recomposePdfAttachmentPreviewState(this.file, this.index, composer, intValue);
            default:
                return AttachmentPreviewKt.recomposePdfAttachmentPreview(this.file, this.index, composer, intValue);
        }
    }
}
