/*
 * Disposal result that unregisters the message refresh receiver from LocalBroadcastManager when
 * its effect leaves composition, so broadcasts no longer trigger refreshes.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class ReceiverDisposable(
    private val context: android.content.Context,
    private val receiver: MessageRefreshReceiver,
) : DisposableEffectResult {
    override fun dispose() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
    }
}
