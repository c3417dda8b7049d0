/*
 * When resumed, this continuation keeps the result, marks its state and calls back into its
 * runner's executeCallback with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumable state of SuspendingRunner.executeCallback
internal class ExecuteCallbackContinuation constructor(
    val outer: SuspendingRunner,
    impl: ContinuationImpl?,
    ) : ContinuationImpl(impl) {
    var state = 0
    var data: Any? = null
    var result: Any? = null

    override fun invokeSuspend(res: Result<Any?>): Any? {
        result = res.value
        // Setting the sign bit marks this state as a resumption for executeCallback.
        state = state or Integer.MIN_VALUE
        return outer.executeCallback(null, this)
    }
}
