/*
 * Wraps one picker entry and an open callback into a no-argument click handler.
 */
package com.beldalia.tooclechat.ui

internal class BrowsePaneOpenAction(
    private val onOpen: (PickerEntry) -> Unit,
    private val entry: PickerEntry,
) : () -> Unit {
    override fun invoke() {
        onOpen(entry)
    }
}
