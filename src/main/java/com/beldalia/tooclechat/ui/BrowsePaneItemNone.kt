/*
 * Content-type lookup that returns null for every entry, so all rows share one type.
 */
package com.beldalia.tooclechat.ui

internal object BrowsePaneItemNone : (PickerEntry) -> Any? {
    override fun invoke(entry: PickerEntry): Any? = null
}
