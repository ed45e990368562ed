/*
 * Lists the children of the top crumb's document inside the current place's tree.
 */
package com.beldalia.tooclechat.ui

import android.content.Context

internal suspend fun childEntries(
    context: Context,
    current: Place,
    top: Crumb,
): MutableList<PickerEntry> = listChildren(context, current.treeUri, top.docId)
