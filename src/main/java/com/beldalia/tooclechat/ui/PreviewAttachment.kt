/*
 * Copies a picked entry into a local file, then publishes a preview state chosen by the file's
 * kind.
 */
package com.beldalia.tooclechat.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.beldalia.tooclechat.utils.AttachmentStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun previewAttachment(
    context: Context,
    entry: PickerEntry,
    previewLoading: MutableState<Boolean>,
    previewState: MutableState<AttachmentPreviewState?>,
) {
    // Materializing runs on Dispatchers.IO so the blocking copy stays off the calling thread.
    val file =
        withContext(Dispatchers.IO) {
            AttachmentStore.materializeUri(context, entry.uri, entry.name)
        }
    // Loading is cleared before the null check, so a failed copy still ends loading and leaves the
    // previous preview untouched.
    previewLoading.value = false
    if (file == null) return
    // Only Unsupported files fill the unsupported slot, and every other kind is treated as
    // readable.
    previewState.value =
        when (AttachmentStore.kindOf(file.name)) {
            AttachmentStore.Kind.Unsupported ->
                AttachmentPreviewState(
                    unsupportedFile = file,
                )

            else ->
                AttachmentPreviewState(
                    previewFile = file,
                )
        }
}
