/*
 * Draws the language row at a given index of items, on the surface background. A row is marked
 * selected when its code is in the shared selected set, and locked when its code is in
 * lockedCodes. Toggling a row replaces the set with a new one, with that code added or removed.
 * Because the state receives a new value, every row that reads selected recomposes.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.beldalia.tooclechat.ui.theme.colorSurface

class LanguageItemContent(
    private val items: List<com.beldalia.tooclechat.model.AiShopLanguage>,
    private val lockedCodes: Set<String>,
    private val selected: androidx.compose.runtime.MutableState<Set<String>>
) {
    @Composable
    fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, index: Int) {
        val l = items[index]
        Box(
            Modifier.background(colorSurface),
            contentAlignment = androidx.compose.ui.Alignment.TopStart
        ) {
            val isSelected = selected.value.contains(l.code)
            val isLocked = lockedCodes.contains(l.code)
            // The toggle is created once by remember, but it reads selected.value each time it
            // runs, so it always works on the current set.
            LanguageRow(
                item = l,
                selected = isSelected,
                locked = isLocked,
                onClick = remember {
                    { code: String ->
                        selected.value = selected.value.let {
                            // For example, with {"en"} selected, toggling "fr" gives {"en","fr"},
                            // and toggling "en" then gives {"fr"}.
                            if (it.contains(code)) it - code else it + code
                        }
                    }
                }
            )
        }
    }
}
