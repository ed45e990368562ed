/*
 * Binds a record to the delete callback, so invoking it passes only the record's id.
 */
package com.beldalia.tooclechat.ui

import com.beldalia.tooclechat.repository.DiscoverHistoryStore

/** 删除历史行。 */
internal class DeleteRecordAction(
    private val onDelete: (String) -> Unit,
    private val record: DiscoverHistoryStore.Record
) : () -> Unit {
    override fun invoke() = onDelete(record.id)
}
