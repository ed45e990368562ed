/*
 * Adapts a per-item span function to the grid's index-based form: it looks up items[index] and
 * passes that item along with the scope to span. An index outside items throws.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ItemSpanLambda(
    private val span: (LazyGridItemSpanScope, Any?) -> GridItemSpan,
    private val items: List<*>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(
        lazyGridItemSpanScope: LazyGridItemSpanScope,
        index: Int
    ): GridItemSpan = span(
        lazyGridItemSpanScope,
        items[index],
    )

}
