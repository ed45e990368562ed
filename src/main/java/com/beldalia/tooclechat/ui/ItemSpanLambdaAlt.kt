/*
 * Lets a span function written per item work per index: it fetches items[index] and calls span
 * with the scope and that item. Out-of-range indexes throw.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ItemSpanLambdaAlt(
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
