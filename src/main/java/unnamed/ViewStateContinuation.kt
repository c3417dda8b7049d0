/*
 * Keeps the scope, suspend lambda and owner of CountSource.collect across suspensions. On resume,
 * invokeSuspend stores the value in result and sets the sign bit of suspendFlags. It then calls
 * collect again with two nulls and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class ViewStateContinuation(
    private val outer: CountSource, completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var scope: InputSource? = null
    var lambda: SuspendLambda? = null
    var result: Any? = null
    var suspendFlags: Int = 0
    var owner: CountSource? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.suspendFlags = suspendFlags or Integer.MIN_VALUE
        return outer.collect(null, null, this)
    }
}
