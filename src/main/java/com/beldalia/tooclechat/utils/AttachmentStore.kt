/*
 * The app's local store of attachment files (under the cache folder, which FileProvider shares).
 * materializeUri copies a picked content uri into the store under the given file name, so the
 * file can be previewed or opened after the picker's permission is gone.
 */
package com.beldalia.tooclechat.utils

import android.content.Context
import android.net.Uri
import java.io.File

object AttachmentStore {
    /** Copies [uri] to attachments/[name] and returns that file; null when the uri cannot be read. */
    fun materializeUri(context: Context, uri: Uri, name: String): File? {
        val dir = File(context.cacheDir, "attachments").apply { mkdirs() }
        val target = File(dir, File(name).name.ifBlank { "attachment" })
        val input = context.contentResolver.openInputStream(uri) ?: return null
        input.use { src -> target.outputStream().use { src.copyTo(it) } }
        return target
    }
}
