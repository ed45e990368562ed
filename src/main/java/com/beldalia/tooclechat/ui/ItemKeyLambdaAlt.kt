/*
 * Gives the key for a grid index by passing items[index] to key.
 */
package com.beldalia.tooclechat.ui

class ItemKeyLambdaAlt(
    private val key: (Any?) -> Any,
    private val items: List<*>
) : (Int) -> Any {
    override fun invoke(p1: Int): Any = key(items[p1])

}
