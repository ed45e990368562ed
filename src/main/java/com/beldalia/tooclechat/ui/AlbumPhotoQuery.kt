/*
 * Invoking it suspends while queryAllPhotos runs with the held context.
 */
package com.beldalia.tooclechat.ui

import android.content.Context

internal class AlbumPhotoQuery(
    private val context: Context
) {
    suspend operator fun invoke(): List<AlbumPhoto> {
        return queryAllPhotos(context)
    }
}
