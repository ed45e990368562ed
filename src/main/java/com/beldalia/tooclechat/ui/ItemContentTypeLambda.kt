/*
 * Turns a list index into a content type by applying typeSelector to list[index]; an index outside
 * the list throws.
 */
package com.beldalia.tooclechat.ui

class ItemContentTypeLambda(
    private val typeSelector: (Any) -> Any,
    private val list: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = typeSelector(list[index])
}
