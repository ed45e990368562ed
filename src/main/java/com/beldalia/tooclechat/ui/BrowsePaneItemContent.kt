/*
 * Draws one lazy-list row by looking up the entry at the given index and passing it to FileRow.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class BrowsePaneItemContent(
    private val items: MutableList<PickerEntry>,
    private val selected: PickerEntry?,
    private val onOpen: (PickerEntry) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val entry = items[index]
        FileRow(
            entry =
                entry,
            selected =
                selected?.uri ==
                    entry.uri,
            onClick =
                remember(onOpen, entry) {
                    BrowsePaneOpenAction(
                        onOpen,
                        entry,
                    )
                },
        )
    }
}
