/*
 * Stores the resumed result and a sign-bit-flagged label for a suspended SuspendTasks.execute
 * call, then re-enters that method with this object.
 */
package app.sync

import androidx.lifecycle.q_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.L

class ResumableCall(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var owner: q_2? = null
    @JvmField
    var holder: L? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label = 0

    override fun invokeSuspend(result: Any?) : Any? {
        this.result = result
        // Sign bit marks the call as being resumed
        this.label = this.label or Int.MIN_VALUE
        // Whatever execute returns, including a suspension marker, goes straight back to the
        // coroutine machinery.
        return tasks.SuspendTasks.execute(null, this)
    }
}
