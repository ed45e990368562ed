/*
 * Calling it hands the stored photo's uri to pick, taking no arguments.
 */
package com.beldalia.tooclechat.ui

import android.net.Uri

internal class PhotoPickActionAlt(
    private val pick: (Uri) -> Unit,
    private val photo: AlbumPhoto
) : () -> Unit {
    override fun invoke() {
        pick(photo.uri)
    }
}
