/*
 * Waits 250 milliseconds, then asks the requester to scroll its content into view; cancelling the
 * wait skips the scroll.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

internal suspend fun bringIntoViewAfterDelay(bringIntoView: BringIntoViewRequester) {
    delay(250.milliseconds)
    bringIntoView.bringIntoView()
}
