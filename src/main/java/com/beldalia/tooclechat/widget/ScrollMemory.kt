/*
 * Keeps one (index, offset) pair per route in a process-wide map; a later save overwrites it, and
 * unsaved routes return null.
 */
package com.beldalia.tooclechat.widget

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
