/*
 * Builds a new iterator over source on each iterator() call, casting source by kind. Primitive
 * arrays yield boxed values, kinds above 5 or below 0 iterate the list's values, and a source that
 * doesn't match its kind throws ClassCastException.
 */
package app.bridge

import collections.ArrayBackedList
import iteration.LazySourceIterator

/**
 * Iterable view over [source]; [kind] tells which kind of source it is
 * (lazy source, object array, primitive array or array-backed list).
 */
class ArrayIterableWrapper(val source: Any?, val kind: Int) : Iterable<Any?> {
  override fun iterator(): Iterator<Any?> = when (kind) {
    0 -> LazySourceIterator(source as LazySource)
    1 -> (source as Array<*>).iterator()
    2 -> (source as IntArray).iterator()
    3 -> (source as LongArray).iterator()
    4 -> (source as FloatArray).iterator()
    5 -> (source as DoubleArray).iterator()
    else -> IteratorAdapter((source as ArrayBackedList).values.iterator())
  }
}
