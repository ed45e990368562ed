/*
 * Composes one row of the discover list. It takes message i from items and builds remembered
 * callbacks that open links through context or forward the message id to the view model. It then
 * passes those callbacks, together with the current supplier offsets, to DiscoverMessageBlock.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.beldalia.tooclechat.model.DiscoverProductItem
import com.beldalia.tooclechat.model.DiscoverSupplier
import com.beldalia.tooclechat.ui.discover.DiscoverMessageBlock
import com.beldalia.tooclechat.viewmodel.DiscoverViewModel

/**
 * 渲染第 [i] 条发现消息：按各自依赖 remember 回调，再交给 [DiscoverMessageBlock]。
 */
@Composable
internal fun DiscoverItemContent.invoke(scope: LazyItemScope, i: Int) {
    // i must be a valid index into items, or this access throws.
    val m = items[i]
    val onDetail = remember { DetailItemSetter(detailItem) }
    // Keyed on context so that the link-opening callbacks here and in the next three are rebuilt
    // with the current context instead of keeping an old one.
    val onCompanyContact = remember(context) { { p: DiscoverProductItem ->
        openCompanyContact(context, p.company?.url)
    } }
    val onInquire = remember(context) { { p: DiscoverProductItem ->
        openUrl(context, productInquiryUrl(p.productUrl))
    } }
    val onSupplierContact = remember(context) { { s: DiscoverSupplier ->
        openCompanyContact(context, s.url)
    } }
    val onSupplierUrl = remember(context) { { s: DiscoverSupplier ->
        openUrl(context, s.url)
    } }
    // Keyed on m as well, so when position i holds a different message, the filter, tab and action
    // callbacks are rebuilt around that message's id instead of the old one.
    val onToggleFilter = remember(viewModel, m) { { k: String, v: String ->
        viewModel.toggleFilter(m.id, k, v)
    } }
    val onApplyFilters = remember(viewModel, m) { { viewModel.applyFilters(m.id) } }
    val onClearFilters = remember(viewModel, m) { { viewModel.clearFilters(m.id) } }
    val onSwitchTab = remember(viewModel, m) { { t: DiscoverViewModel.Tab ->
        viewModel.switchTab(m.id, t)
    } }
    val onMessageAction = remember(viewModel, m) { GotoPageAction(viewModel, m) }
    // 当前的 supplier 偏移量；记录回调持有的是状态本身而非此快照
    val supplierOffsets = this.supplierOffsets.value
    // Keyed only on m, because the recorder writes into the shared holder itself and needs no
    // rebuild when the offsets change.
    val onSupplierOffset = remember(m) { SupplierOffsetAdvancer(m, this.supplierOffsets) }
    DiscoverMessageBlock(
        m, isChinese,
        onDetail,
        onCompanyContact,
        onInquire,
        onSupplierContact,
        onSupplierUrl,
        onToggleFilter,
        onApplyFilters,
        onClearFilters,
        onSwitchTab,
        onMessageAction,
        supplierOffsets,
        onSupplierOffset,
    )
}
