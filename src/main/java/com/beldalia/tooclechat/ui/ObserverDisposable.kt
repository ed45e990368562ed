/*
 * When Compose disposes the effect, dispose calls b on the owner's lifecycle with the stored
 * observer.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.runtime.DisposableEffectResult

class ObserverDisposable(
    private val lifecycleOwner: androidx.lifecycle.x,
    private val observer: androidx.lifecycle.v_2
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.b(observer)
    }
}
