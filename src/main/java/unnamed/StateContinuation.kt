/*
 * A continuation frame that stores a suspended call's outcome and resumes by calling back into its
 * owner's stop method.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StateContinuation(
    val owner: ThrottledActionRunner,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    
    var pendingOwner: ThrottledActionRunner? = null
    
    var result: Any? = null
    
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the raw value, which holds either the success value or the failure.
        this.result = result.value
        // Sets the sign bit of label and keeps its other bits.
        label = label or Int.MIN_VALUE
        return owner.stop(this)
    }
}
