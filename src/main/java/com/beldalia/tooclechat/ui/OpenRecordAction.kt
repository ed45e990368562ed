/*
 * Binds a history record to the open callback as a no-argument action that passes that record.
 */
package com.beldalia.tooclechat.ui

import com.beldalia.tooclechat.repository.DiscoverHistoryStore

/**
 * 点击历史行：打开该记录。
 */
internal class OpenRecordAction(
    private val onOpen: (DiscoverHistoryStore.Record) -> Unit,
    private val record: DiscoverHistoryStore.Record
) : () -> Unit {
    override fun invoke() = onOpen(record)
}
