/*
 * Supplies one lazy-list item that centres the shared LoadingIndicator in a full-width row, so it
 * can only be emitted from inside a lazy list.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.beldalia.tooclechat.widget.LoadingIndicator

/** 列表底部的加载指示项 */
@Composable
fun LazyItemScope.renderLoadingItem() {
    // fillMaxWidth lets Center place the indicator mid-row, and the 12dp padding on every side
    // makes the row 24dp taller than the indicator.
    Box(modifier = Modifier.fillMaxWidth().padding(12.dp), contentAlignment = Alignment.Center) {
        LoadingIndicator()
    }
}
