/*
 * Draws one message of the discover chat. A user message is a bubble on the right. An assistant
 * message is a bubble on the left that shows grey placeholder lines while its answer is still
 * empty and streaming, and an error line when the answer failed. When the answer asked for a
 * search, the results follow under it: the search terms, the products and suppliers tabs, the
 * filter groups with clear and confirm, the product grid or the supplier cards, and a pager.
 * Nothing is kept here: every tap goes out through the callbacks, which carry the message's id.
 */
package com.beldalia.tooclechat.ui.discover

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.model.DiscoverProductItem
import com.beldalia.tooclechat.model.DiscoverSupplier
import com.beldalia.tooclechat.ui.theme.colorAccent
import com.beldalia.tooclechat.ui.theme.colorBorder
import com.beldalia.tooclechat.ui.theme.colorChip
import com.beldalia.tooclechat.ui.theme.colorDisabled
import com.beldalia.tooclechat.ui.theme.colorError
import com.beldalia.tooclechat.ui.theme.colorOnAccent
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.ui.theme.colorSecondaryText
import com.beldalia.tooclechat.ui.theme.colorSurface
import com.beldalia.tooclechat.viewmodel.DiscoverViewModel

/**
 * Briefs are only fetched for a Chinese app language; isChinese decides whether they stand in for
 * missing prices.
 */
@Composable
fun DiscoverMessageBlock(
    message: DiscoverViewModel.Message,
    isChinese: Boolean,
    onDetail: (DiscoverProductItem) -> Unit,
    onCompanyContact: (DiscoverProductItem) -> Unit,
    onInquire: (DiscoverProductItem) -> Unit,
    onSupplierContact: (DiscoverSupplier) -> Unit,
    onSupplierUrl: (DiscoverSupplier) -> Unit,
    onToggleFilter: (String, String) -> Unit,
    onApplyFilters: () -> Unit,
    onClearFilters: () -> Unit,
    onSwitchTab: (DiscoverViewModel.Tab) -> Unit,
    onGotoPage: (Int) -> Unit,
    supplierOffsets: Map<String, Int>,
    onSupplierOffset: (String) -> Unit,
) {
    if (message.isUser) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            Bubble(message.text, colorAccent, colorOnAccent)
        }
        return
    }
    Column(Modifier.fillMaxWidth()) {
        when {
            message.text.isNotBlank() -> Bubble(message.text, colorSurface, colorOnSurface)
            message.streaming -> Column(
                Modifier.clip(RoundedCornerShape(12.dp)).background(colorSurface).padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                SkeletonLine(180); SkeletonLine(140); SkeletonLine(90)
            }
        }
        if (message.failed) {
            Text(
                stringResource(R.string.discover_chat_ai_error),
                color = colorError,
                fontSize = 12.sp,
                modifier = Modifier.padding(top = 4.dp)
            )
        }
        val search = message.search ?: return@Column
        SearchResults(
            search, if (isChinese) search.briefs else emptyMap(),
            onDetail, onCompanyContact, onInquire, onSupplierContact, onSupplierUrl,
            onToggleFilter, onApplyFilters, onClearFilters, onSwitchTab, onGotoPage,
            supplierOffsets, onSupplierOffset
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun SearchResults(
    search: DiscoverViewModel.SearchBlock,
    briefs: Map<String, String>,
    onDetail: (DiscoverProductItem) -> Unit,
    onCompanyContact: (DiscoverProductItem) -> Unit,
    onInquire: (DiscoverProductItem) -> Unit,
    onSupplierContact: (DiscoverSupplier) -> Unit,
    onSupplierUrl: (DiscoverSupplier) -> Unit,
    onToggleFilter: (String, String) -> Unit,
    onApplyFilters: () -> Unit,
    onClearFilters: () -> Unit,
    onSwitchTab: (DiscoverViewModel.Tab) -> Unit,
    onGotoPage: (Int) -> Unit,
    supplierOffsets: Map<String, Int>,
    onSupplierOffset: (String) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(top = 10.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (search.terms.isNotBlank()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.discover_related_label), color = colorSecondaryText, fontSize = 12.sp)
                Box(Modifier.padding(start = 6.dp)) { Chip(search.terms, false) {} }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Chip(stringResource(R.string.discover_tab_products), search.tab == DiscoverViewModel.Tab.PRODUCTS) {
                onSwitchTab(DiscoverViewModel.Tab.PRODUCTS)
            }
            Chip(stringResource(R.string.discover_tab_suppliers), search.tab == DiscoverViewModel.Tab.SUPPLIERS) {
                onSwitchTab(DiscoverViewModel.Tab.SUPPLIERS)
            }
        }
        // Toggles only change the selection; the search runs again when confirm is tapped.
        if (search.hasFilters) {
            Column(
                Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).border(1.dp, colorBorder, RoundedCornerShape(10.dp))
                    .padding(10.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                Row {
                    Text(stringResource(R.string.discover_filter_title), color = colorOnSurface, fontSize = 13.sp, fontWeight = FontWeight.Medium)
                    if (search.selectedCount > 0) {
                        Text(
                            stringResource(R.string.discover_products_selected, search.selectedCount),
                            color = colorAccent, fontSize = 12.sp, modifier = Modifier.padding(start = 8.dp)
                        )
                    }
                }
                search.filters.forEach { group ->
                    val key = group.key ?: return@forEach
                    Text(group.label ?: key, color = colorSecondaryText, fontSize = 12.sp)
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        group.values.forEach { v ->
                            val value = v.value ?: return@forEach
                            Chip(value, value in search.selected[key].orEmpty()) { onToggleFilter(key, value) }
                        }
                    }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Chip(stringResource(R.string.discover_filter_clear), false, onClick = onClearFilters)
                    Chip(stringResource(R.string.discover_filter_confirm), true, onClick = onApplyFilters)
                }
            }
        }
        when {
            search.loading -> Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(stringResource(R.string.discover_products_searching), color = colorSecondaryText, fontSize = 12.sp)
                SkeletonLine(240); SkeletonLine(200)
            }
            search.tab == DiscoverViewModel.Tab.PRODUCTS && search.items.isEmpty() ->
                Hint(stringResource(R.string.discover_products_empty))
            search.tab == DiscoverViewModel.Tab.PRODUCTS -> search.items.chunked(2).forEach { pair ->
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    pair.forEach { p ->
                        DiscoverProductCard(
                            p, p.productName?.let { briefs[it] },
                            onOpenDetail = { onDetail(p) }, onChat = { onCompanyContact(p) }, onInquiry = { onInquire(p) },
                            modifier = Modifier.weight(1f)
                        )
                    }
                    if (pair.size == 1) Spacer(Modifier.weight(1f))
                }
            }
            search.suppliers.isEmpty() -> Hint(stringResource(R.string.discover_suppliers_empty))
            else -> search.suppliers.forEach { s ->
                // The same key SupplierOffsetAdvancer looks the supplier up by.
                val key = s.url ?: s.name.orEmpty()
                DiscoverSupplierCard(
                    s, briefs, supplierOffsets[key] ?: 0,
                    onOpenDetail = onDetail, onChat = { onSupplierContact(s) }, onInquiry = { onSupplierUrl(s) },
                    onRotate = { onSupplierOffset(key) }
                )
            }
        }
        if (search.pageTotal > 1) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                Chip(stringResource(R.string.discover_products_prev), false, enabled = search.page > 1) { onGotoPage(search.page - 1) }
                Text(
                    stringResource(R.string.discover_products_page, search.page, search.pageTotal),
                    color = colorSecondaryText, fontSize = 12.sp, modifier = Modifier.padding(horizontal = 12.dp)
                )
                Chip(stringResource(R.string.discover_products_next), false, enabled = search.page < search.pageTotal) {
                    onGotoPage(search.page + 1)
                }
            }
        }
    }
}

@Composable
private fun Bubble(text: String, background: androidx.compose.ui.graphics.Color, color: androidx.compose.ui.graphics.Color) {
    Text(
        text,
        color = color,
        fontSize = 14.sp,
        lineHeight = 20.sp,
        modifier = Modifier.widthIn(max = 300.dp).clip(RoundedCornerShape(12.dp)).background(background)
            .padding(horizontal = 12.dp, vertical = 9.dp)
    )
}

/** Tabs, filter values, filter actions and page buttons: accent fill when selected, grey when disabled. */
@Composable
private fun Chip(text: String, selected: Boolean, enabled: Boolean = true, onClick: () -> Unit) {
    val shape = RoundedCornerShape(14.dp)
    Text(
        text,
        color = when {
            !enabled -> colorDisabled
            selected -> colorOnAccent
            else -> colorOnSurface
        },
        fontSize = 12.sp,
        maxLines = 1,
        modifier = Modifier.clip(shape).background(if (selected && enabled) colorAccent else colorChip)
            .noRippleClick { if (enabled) onClick() }
            .padding(horizontal = 12.dp, vertical = 5.dp)
    )
}

@Composable
private fun Hint(text: String) {
    Text(text, color = colorSecondaryText, fontSize = 13.sp, modifier = Modifier.padding(vertical = 8.dp))
}

@Composable
private fun SkeletonLine(widthDp: Int) {
    Box(Modifier.widthIn(max = widthDp.dp).fillMaxWidth().height(10.dp).clip(RoundedCornerShape(5.dp)).background(colorChip))
}
