/*
 * Keeps one (index, offset) pair per route in a process-wide map; a later save overwrites it, and
 * unsaved routes return null.
 *
 * Restores a list's saved scroll position for a route, then keeps saving it. restoreAndTrack calls
 * restorePosition, which reads the stored data index and offset from ScrollMemory, waits for data
 * and pages in more through loadMore until that index exists, then scrolls there. Afterwards it
 * saves every change of the first visible index and offset, so it suspends until its coroutine is
 * cancelled.
 */
package com.beldalia.tooclechat.widget

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 简单的内存级 LazyList 滚动位置缓存，按 route 保存 (index, offset)。
 *
 * - 只活在内存里（进程被杀后不保存）。
 */
object ScrollMemory {
    private val positions = HashMap<String, Pair<Int, Int>>()

    fun get(route: String): Pair<Int, Int>? = positions[route]

    fun save(route: String, index: Int, offset: Int) {
        positions[route] = Pair(index, offset)
    }
}

/** 恢复时最多预加载的页数。 */
private const val MAX_RESTORE_PAGES = 6

/** 等待首批数据到达，以及每次 loadMore 之后等待数据增长的超时。 */
private const val RESTORE_STEP_TIMEOUT_MS = 3_000L

/** 未恢复位置时等待用户首次滚动的超时；超时后照常开始跟踪。 */
private const val TRACK_ARM_TIMEOUT_MS = 8_000L

/**
 * 异步恢复保存的位置，然后持续保存列表的滚动位置。
 *
 * [indexOffset] 为数据项之前的 LazyColumn 槽位数：
 * LazyColumn 槽位 = dataIndex + indexOffset，存储的 dataIndex = 槽位索引 - indexOffset（不小于 0）。
 *
 * 恢复等待基于 Snapshot Flow，而不是固定等待时间。恢复时最多加载
 * [MAX_RESTORE_PAGES] 页，每一步等待都有 [RESTORE_STEP_TIMEOUT_MS] 超时。
 *
 * 未能恢复时，先等待用户首次滚动（最多 [TRACK_ARM_TIMEOUT_MS]），再开始保存。
 */
suspend fun restoreAndTrack(
    state: LazyListState,
    route: String,
    dataCount: () -> Int,
    loadMore: (suspend () -> Boolean)? = null,
    indexOffset: Int = 0,
) {
    val restored = restorePosition(state, route, dataCount, loadMore, indexOffset)
    // 未恢复时，先等待用户首次滚动再开始保存，超时后照常继续。
    if (!restored) {
        withTimeoutOrNull(TRACK_ARM_TIMEOUT_MS) {
            // 等待第一次滚动（isScrollInProgress 为 true）。
            snapshotFlow { state.isScrollInProgress }.first { it }
        }
    }

    // With indexOffset 2, slot 5 is saved as data index 3, and slot 1 (before the data) is clamped
    // to 0.
    snapshotFlow { state.firstVisibleItemIndex to state.firstVisibleItemScrollOffset }
        .collect { (index, offset) -> ScrollMemory.save(route, (index - indexOffset).coerceAtLeast(0), offset) }
}

/**
 * 返回 true = 位置恢复已完成，或没有保存的位置；
 * 返回 false = 目标数据索引不可达或等待超时。
 */
private suspend fun restorePosition(
    state: LazyListState,
    route: String,
    dataCount: () -> Int,
    loadMore: (suspend () -> Boolean)?,
    indexOffset: Int,
): Boolean {
    // No entry counts as success, so tracking starts at once without waiting for a scroll.
    val (dataIndex, offset) = ScrollMemory.get(route) ?: return true

    // 列表尚无数据时，等待首批数据到达；超时则放弃恢复。
    if (dataCount() == 0) {
        withTimeoutOrNull(RESTORE_STEP_TIMEOUT_MS) {
            snapshotFlow { dataCount() }.first { it > 0 }
        } ?: return false
    }

    var loads = 0
    while (true) {
        val count = dataCount()
        if (count > dataIndex) {
            // 存储的 dataIndex 加上 indexOffset 得到 LazyColumn 槽位索引。
            state.scrollToItem(dataIndex + indexOffset, offset)
            return true
        }
        // Each pass rechecks the count, so up to six successful loads are tried before giving up.
        if (loadMore == null || loads >= MAX_RESTORE_PAGES) return false
        // 数据不足时加载下一页：记录加载前的数量，
        // loadMore 返回 false 或数量在超时内没有增长时放弃恢复。
        val countBefore = dataCount()
        if (!loadMore()) return false
        loads++
        withTimeoutOrNull(RESTORE_STEP_TIMEOUT_MS) {
            // The loop retries only after the count grows past countBefore, not on any change.
            snapshotFlow { dataCount() }.first { it > countBefore }
        } ?: return false
    }
}
