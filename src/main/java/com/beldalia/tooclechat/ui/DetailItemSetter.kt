/*
 * A callback that stores the chosen product item in the shared detail state, replacing any earlier
 * item.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.runtime.MutableState

import com.beldalia.tooclechat.model.DiscoverProductItem

internal class DetailItemSetter(private val detailItem: MutableState<DiscoverProductItem?>) : (DiscoverProductItem) -> Unit {
    override fun invoke(item: DiscoverProductItem) {
        detailItem.value = item
    }
}
