/*
 * Renders a tappable search field meant to sit as an item inside a lazy list, and reports whether
 * that item has scrolled out of view. The caller must use SearchHeaderItemKey as the item key,
 * since the hidden check finds the header only by that key among visible items.
 */
package com.beldalia.tooclechat.widget

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 可滚动列表顶部的内联搜索条：
 *  - 作为列表中的一个 item（key 为 [SearchHeaderItemKey]），随列表一起滚动。
 *  - 点击 → 触发 onClick；是否已滚出可视区由 [rememberSearchHeaderHidden] 给出。
 */
@Composable
fun ListSearchHeader(placeholder: String, onClick: () -> Unit) {
    SearchField(
        placeholder = placeholder,
        modifier = Modifier.padding(top = SearchHeaderVerticalPadding, bottom = SearchHeaderVerticalPadding),
        onClick = onClick
    )
}

/**
 * 内嵌搜索条所在的 item key。
 * 必须与 [ListSearchHeader] 调用方使用的 key 一致。
 */
const val SearchHeaderItemKey = "list_search_header"

/** 内嵌搜索条上下 padding。 */
private val SearchHeaderVerticalPadding = 6.dp

/**
 * 返回"内嵌搜索条当前已滚出顶部"的判定。
 *
 * 判定：搜索条（[SearchHeaderItemKey]）
 *   - 已不在可见列表里；或
 *   - item 起点 + item 高度 <= 0，即被完全卷到可视区上方。
 * totalItemsCount == 0（尚未布局 / 列表为空）时返回 false。
 */
private fun isSearchHeaderHidden(state: LazyListState): Boolean {
    val info = state.layoutInfo
    if (info.totalItemsCount == 0) return false
    // A missing key counts as hidden whichever way the header left the viewport, above or below.
    val item = info.visibleItemsInfo.firstOrNull { it.key == SearchHeaderItemKey } ?: return true
    // Example: offset -40 with size 40 gives 0, so hidden; offset -39 leaves one pixel showing, so
    // not hidden.
    return item.offset + item.size <= 0
}

/** [isSearchHeaderHidden] 的响应式版本：仅在值真正变化时触发重组。 */
@Composable
fun rememberSearchHeaderHidden(state: LazyListState): State<Boolean> = remember(state) {
    // Keyed on the state so a new list state gets a fresh derived value that rereads its layout
    // info.
    derivedStateOf { isSearchHeaderHidden(state) }
}
