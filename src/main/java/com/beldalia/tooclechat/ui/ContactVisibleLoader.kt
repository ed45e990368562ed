/*
 * Asks the view model for more contacts as the list nears its end. snapshotFlow reruns the check
 * only when the last visible index or contact count changes.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import com.beldalia.tooclechat.viewmodel.ContactViewModel

private class ContactVisibleLoader(
    private val listState: LazyListState,
    private val viewModel: ContactViewModel
) {
    // Loads more contacts once the last visible item is within two of the end.
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        snapshotFlow { visibleIndexAndCount() }
            .collect { (last, total) -> if (total > 0 && last >= total - 2) viewModel.loadMoreContacts() }
    }

    private fun visibleIndexAndCount(): Pair<Int, Int> {
        // Is -1 when nothing is visible. The total > 0 check keeps an empty list from loading,
        // since -1 >= -2 would hold.
        val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
        return Pair(last, viewModel.contacts.size)
    }
}
