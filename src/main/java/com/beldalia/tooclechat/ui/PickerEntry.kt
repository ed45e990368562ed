/*
 * Immutable record of one picker entry, either a file or directory.
 */
package com.beldalia.tooclechat.ui

import android.net.Uri

internal data class PickerEntry(
    val uri: Uri,
    val docId: String,
    val name: String,
    val mime: String,
    val isDir: Boolean,
    val size: Long,
    val lastModified: Long,
)
