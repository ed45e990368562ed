/*
 * Renders the item at a list index as a HistoryRow and passes along the code-to-name map for its
 * display.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.beldalia.tooclechat.model.AiShopTransApply

internal class LangHistoryItemContent(private val items: List<Any?>, private val nameByCode: Map<String, String>) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Every item must be an AiShopTransApply, or this cast throws ClassCastException.
        val item = items[index] as AiShopTransApply
        HistoryRow(item, nameByCode)
    }
}
