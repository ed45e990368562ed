/*
 * When Compose disposes the effect, dispose removes the stored observer from the owner's
 * lifecycle.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.runtime.DisposableEffectResult

class ObserverDisposable(
    private val lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    private val observer: androidx.lifecycle.LifecycleObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
