/*
 * A no-argument callback that, when invoked, passes its fixed language item to the pick handler.
 */
package com.beldalia.tooclechat.ui

import com.beldalia.tooclechat.model.LanguageItem

private class SelectLanguageAction(
    private val onPick: (LanguageItem) -> Unit,
    private val item: LanguageItem,
) : () -> Unit {
    override fun invoke() {
        onPick(item)
    }
}
