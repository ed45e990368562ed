/*
 * A flow collector that writes each emitted Boolean into the shared near-bottom state, so readers
 * see the latest value.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

internal class NearBottomCollector(private val nearBottom: MutableState<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        nearBottom.value = value
    }
}
