/*
 * Draws one history row inside a lazy list item. The record at the given index shows its title and
 * its formatted update time. Tapping the row opens that record. A trailing delete icon passes the
 * record's id to the delete callback. The list and both callbacks are fixed when the object is
 * built, so every index must come from that same list.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.beldalia.tooclechat.R
import com.beldalia.tooclechat.repository.DiscoverHistoryStore
import com.beldalia.tooclechat.ui.discover.ThinDivider
import com.beldalia.tooclechat.ui.discover.noRippleClick
import com.beldalia.tooclechat.ui.theme.colorOnSurface
import com.beldalia.tooclechat.ui.theme.colorOnSurfaceFaint
import com.beldalia.tooclechat.ui.theme.colorSecondaryText
import com.beldalia.tooclechat.utils.MessageTimeFormatter

internal class HistoryRowItem(
    private val items: List<DiscoverHistoryStore.Record>,
    private val onOpen: (DiscoverHistoryStore.Record) -> Unit,
    private val onDelete: (String) -> Unit
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // Throws if the index is outside items, so the caller must use indices from the list given
        // to the constructor.
        val record = items[index]
        Row(
            Modifier
                .fillMaxWidth()
                .noRippleClick(remember(onOpen, record) { OpenRecordAction(onOpen, record) })
                .padding(start = 16.dp, end = 4.dp, top = 11.dp, bottom = 11.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column the remaining width, so the fixed 36dp delete box
            // stays at the end. A long title is cut to one line with an ellipsis.
            Column(Modifier.weight(1f)) {
                Text(
                    text = record.title,
                    color = colorOnSurface,
                    fontSize = 14.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // updatedAt is turned into its string form first, so the formatter receives text
                // rather than the raw value.
                Text(
                    text = MessageTimeFormatter.format(record.updatedAt.toString()),
                    color = colorOnSurfaceFaint,
                    fontSize = 11.sp,
                    modifier = Modifier.padding(top = 3.dp)
                )
            }
            Box(
                Modifier
                    .size(36.dp)
                    .noRippleClick(remember(onDelete, record) { DeleteRecordAction(onDelete, record) }),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painterResource(R.drawable.ic_delete),
                    stringResource(R.string.discover_history_delete),
                    Modifier.size(16.dp),
                    tint = colorSecondaryText
                )
            }
        }
        // The divider starts 16dp in, matching the row's start padding, and is drawn after the row
        // in the same item.
        ThinDivider(Modifier.padding(start = 16.dp))
    }
}
