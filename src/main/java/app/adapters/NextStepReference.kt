/*
 * Provides NEXT, a shared function reference that takes a match result and returns the following
 * match through MatcherMatchResult.next, which may be null.
 */
package app.adapters

import kotlin.jvm.internal.q_2
import lambdas.UnaryLambda

class NextStepReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    q_2(arity, owner, name, signature, flags), UnaryLambda {
    companion object {
        @JvmField
        val NEXT = NextStepReference(1, MatchResultBase::class.java, "next", "next()Lkotlin/text/MatchResult;", 0)
    }

    override fun invoke(p: Any?): Any? {
        val result = p as MatchResultBase
        // The cast throws for any MatchResultBase that is not a MatcherMatchResult.
        return (result as MatcherMatchResult).next()
    }

    // Implementation of method reference. (p) -> p.next()
}
