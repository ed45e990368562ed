/*
 * Builds a pointer-input handler that clears the current focus whenever detectTapGestures reports
 * a single tap anywhere in the area the handler is attached to.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler

internal fun clearFocusTapHandler(focusManager: FocusManager): PointerInputEventHandler = PointerInputEventHandler {
    detectTapGestures(onTap = {
        clearFocusOnTap(
            focusManager,
            it
        )
    })
}

private fun clearFocusOnTap(focusManager: FocusManager, offset: Offset) {
    focusManager.clearFocus()
}
