/*
 * Binds a PdfPageRenderer to one of two AttachmentPreviewKt calls through a one-argument invoke,
 * passing the renderer first and the cast argument second.
 */
package com.beldalia.tooclechat.ui;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.DisposableEffectScope;

public final class PdfPageEffectContent implements x6.c_2 {
    // Selects which lambda body invoke runs.
    public final int branch;
    public final PdfPageRenderer renderer;

    public PdfPageEffectContent(PdfPageRenderer renderer, int branch) {
        this.branch = branch;
        this.renderer = renderer;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        // Branch 0 needs a DisposableEffectScope argument and returns whatever
        // createPdfRendererDisposable returns. Every other value needs a LazyListScope.
        switch (this.branch) {
            case 0:
                return AttachmentPreviewKt.createPdfRendererDisposable(this.renderer, (DisposableEffectScope) scopeArg);
            default:
                return AttachmentPreviewKt.pdfPagesContent(this.renderer, (LazyListScope) scopeArg);
        }
    }
}
