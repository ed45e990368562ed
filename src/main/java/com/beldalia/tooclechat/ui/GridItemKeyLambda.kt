/*
 * Turns a grid index into a key by applying key to items[index].
 */
package com.beldalia.tooclechat.ui

class GridItemKeyLambda(
    private val key: (Any?) -> Any,
    private val items: List<*>
) : (Int) -> Any {
    override fun invoke(p1: Int): Any = key(items[p1])

}
