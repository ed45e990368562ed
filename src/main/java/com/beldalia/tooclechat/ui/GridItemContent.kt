/*
 * Renders the grid cell at an index as an AlbumThumb, marked selected when the photo's uri equals
 * selected.value.
 */
package com.beldalia.tooclechat.ui

import android.net.Uri
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class GridItemContent(
    private val items: List<*>,
    private val pick: (Uri) -> Unit,
    private val selected: MutableState<*>
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        lazyItemScope: LazyGridItemScope,
        index: Int
    ) {
        val photo = items[index] as AlbumPhoto
        val isSelected = photo.uri == selected.value
        // Keyed on pick and photo, so the same click action is reused across recompositions until
        // either of them changes.
        val onPick = remember(pick, photo) { PhotoPickAction(pick, photo) }
        AlbumThumb(photo, isSelected, onPick)
    }
}
