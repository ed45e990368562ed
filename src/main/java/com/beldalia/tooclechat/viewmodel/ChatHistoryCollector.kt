/*
 * Merges each emitted chat history batch into the view model's displayed chat list. An empty batch
 * only clears the loading flag. Otherwise the current list is snapshotted on the main thread,
 * merged with the batch on the Default dispatcher, and the result is applied back on the main
 * thread. The timing and counter refs are shared with whoever creates the collector, so they
 * persist across emissions.
 */
package com.beldalia.tooclechat.viewmodel

import android.os.SystemClock
import com.beldalia.tooclechat.model.InstantMessageEntity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class ChatHistoryCollector(
    private val lastEmitAt: Ref.LongRef,
    private val emitIndex: Ref.IntRef,
    private val launchAt: Long,
    private val viewModel: ChatViewModel
) : FlowCollector<List<InstantMessageEntity>> {
    override suspend fun emit(history: List<InstantMessageEntity>) {
        val now = SystemClock.uptimeMillis()
        // Milliseconds since the previous emission, taken from the shared lastEmitAt ref.
        val emitWaitMs = now - lastEmitAt.element
        lastEmitAt.element = now
        emitIndex.element++
        if (history.isEmpty()) {
            withContext(Dispatchers.Main.immediate) { viewModel.isLoading().value = false }
            return
        }
        // Timing checkpoints are taken around each stage of the merge
        val tBeforeSnapshot = SystemClock.uptimeMillis()
        // A copy is taken so the background merge reads a fixed list while the main thread keeps
        // owning _chatList.
        val oldSnapshot = withContext(Dispatchers.Main.immediate) { viewModel._chatList.toList() }
        val tAfterSnapshot = SystemClock.uptimeMillis()
        val toDisplay = withContext(Dispatchers.Default) { viewModel.buildMergedList(oldSnapshot, history) }
        val tBeforePost = SystemClock.uptimeMillis()
        withContext(Dispatchers.Main.immediate) { viewModel.applyMerged(oldSnapshot.size, toDisplay) }
    }
}
