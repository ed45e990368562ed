/*
 * Holds one process-wide flag that only applyFromIntent can change. @Volatile makes every write
 * visible to readers on other threads.
 */
package com.beldalia.tooclechat.utils

/**
 * 全局调试开关。
 *
 * 当前只维护 [forceEmptyApplyList] 一项。
 *
 * 进程级单例，可见性由 Kotlin `@Volatile` 保证；多进程不适用。
 */
object DebugSwitches {

    @Volatile
    var forceEmptyApplyList: Boolean = false
        private set

    fun applyFromIntent(forceEmptyApplyList: Boolean) {
        this.forceEmptyApplyList = forceEmptyApplyList
    }
}
