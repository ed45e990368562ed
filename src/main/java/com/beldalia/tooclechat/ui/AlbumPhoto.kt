/*
 * Holds one album image: its id, content Uri, display name and dateAdded value.
 */
package com.beldalia.tooclechat.ui

import android.net.Uri

data class AlbumPhoto(val id: Long, val uri: Uri, val name: String, val dateAdded: Long)
