/*
 * Requires a non-null sequence at construction only for kind 1. Each iterator() call builds a new
 * iterator over this object: kind 0 uses one iterator type and all other kinds use the other.
 */
package app.bridge

/**
 * Sequence built on [sequence] and [transform]; [kind] selects the iterator used.
 */
class TransformingSequence(val sequence: ElementSequence?, val transform: ((Any?) -> Any?)?, val kind: Int) : ElementSequence {
  init { if (kind == 1 && sequence == null) throw NullPointerException("sequence") }

  override fun iterator(): Iterator<Any?> = when (kind) {
    0 -> TransformingIterator(this)
    else -> MappingIterator(this)
  }
}
