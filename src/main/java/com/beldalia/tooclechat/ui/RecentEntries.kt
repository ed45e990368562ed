/*
 * Lists recent files using whatever places the state holds at call time, so later changes to that
 * state are not seen.
 */
package com.beldalia.tooclechat.ui

import android.content.Context
import androidx.compose.runtime.MutableState

internal suspend fun recentEntries(
    context: Context,
    places: MutableState<MutableList<Place>>,
): MutableList<PickerEntry> = listRecentFiles(context, places.value)
