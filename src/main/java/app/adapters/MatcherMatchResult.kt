/*
 * Wraps a Matcher that has found a match and exposes that match's range, its groups and a step to
 * the following match in the same input.
 */
package app.adapters

import java.util.regex.Matcher
import ranges.DatePickerPane
import regex.MatcherSupport
import support.RangeHelpers

class MatcherMatchResult(
    val matcher: Matcher,
    val input: CharSequence,
) : MatchResultBase {
    val groupCollection = MatchGroupCollection(this)

    val range: DatePickerPane
        get() {
            return RangeHelpers.until(matcher.start(), matcher.end())
        }

    var groups: MatchGroupList? = null

    fun groups(): List<*> {
        if (groups == null) {
            groups = MatchGroupList(this)
        }

        return groups!!
    }

    fun next(): MatcherMatchResult? {
        // An empty match would be found again at the same spot, so the search resumes one
        // character later; for a* on input b, the first match is 0 until 0 and the next search
        // starts at 1.
        val nextIndex = matcher.end() + if (matcher.end() == matcher.start()) 1 else 0
        return if (nextIndex <= input.length) {
            MatcherSupport.findNext(matcher.pattern().matcher(input), nextIndex, input)
        } else {
            null
        }
    }
}
