/*
 * Turns a list index into a key by applying keySelector to list[index]; an index outside the list
 * throws.
 */
package com.beldalia.tooclechat.ui

class ItemKeyLambda(
    private val keySelector: (Any) -> Any,
    private val list: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keySelector(list[index])
}
