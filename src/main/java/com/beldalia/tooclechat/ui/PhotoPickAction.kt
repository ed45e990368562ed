/*
 * A no-argument callback that passes the held photo's uri to pick.
 */
package com.beldalia.tooclechat.ui

import android.net.Uri

internal class PhotoPickAction(
    private val pick: (Uri) -> Unit,
    private val photo: AlbumPhoto
) : () -> Unit {
    override fun invoke() {
        pick(photo.uri)
    }
}
