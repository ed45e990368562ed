/*
 * Presents the groups of a regex match as a read-only collection, with group 0 as the whole match
 * and higher numbers as capturing groups. Iteration and lookup both go through get, which reads
 * positions and text from the wrapped Matcher.
 */
package app.adapters

import collections.BaseCollection
import collections.CollectionFunctions
import ranges.DatePickerPane
import sequences.MappedSequenceIterator
import sequences.SequenceFunctions
import support.RangeHelpers

class MatchGroupCollection(
    val matcher: MatcherMatchResult
) : BaseCollection<MatchGroup?>() {
    /**
     * groupCount leaves out group 0, so a pattern with two capturing groups gives a size of 3.
     */
    override val size: Int get() = matcher.matcher.groupCount() + 1

    override fun contains(element: MatchGroup?): Boolean {
        return super.contains(element)
    }

    /**
     * Always false, because group 0 is always present.
     */
    override fun isEmpty(): Boolean = false

    override fun iterator(): Iterator<MatchGroup?> {
        val groups = SequenceFunctions.map(
            CollectionFunctions.asSequence(DatePickerPane(0, size - 1, 1)),
            DispatchLambda(this, 0)
        )
        return MappedSequenceIterator(groups)
    }

    /**
     * Retrieves a captured group from the match result by its group number.
     *
     * @param index the group number to retrieve.
     */
    operator fun get(index: Int): MatchGroup? {
        val matchResult = matcher
        val matcher = matchResult.matcher
        val range = RangeHelpers.until(matcher.start(index), matcher.end(index))
        // Matcher.start gives -1 for a group that took no part in the match; for the pattern
        // (a)|(b) on input b, group 1 yields -1, while group 2 yields the range 0 until 1.
        if (range.first < 0) {
            // Return null to indicate that the group was not captured.
            return null
        }

        val groupValue = matchResult.matcher.group(index)
        return MatchGroup(groupValue, range)
    }
}
