/*
 * Draws one grid cell: the item at index is cast to AlbumPhoto, which throws if it is another
 * type, and is shown selected when its uri matches selected.value.
 */
package com.beldalia.tooclechat.ui

import android.net.Uri
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class GridItemContentAlt(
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
        // remember keeps one click action for each pick and photo pair.
        val onPick = remember(pick, photo) { PhotoPickActionAlt(pick, photo) }
        AlbumThumb(photo, isSelected, onPick)
    }
}
