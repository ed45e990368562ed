/*
 * Holds an optional preview file and an optional unsupported file, both null by default.
 */
package com.beldalia.tooclechat.ui

import java.io.File

data class AttachmentPreviewState(
    val previewFile: File? = null,
    val unsupportedFile: File? = null,
)
