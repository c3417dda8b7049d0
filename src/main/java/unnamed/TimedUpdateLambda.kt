/*
 * A suspend lambda that, given a StoreScope receiver, writes longValue under that store's key with
 * the extra argument 1 and finishes with Unit without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class TimedUpdateLambda(
    val longValue: Long,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var receiver: Any? = null

    /**
     * Every call builds a fresh instance holding its own receiver, and invoke runs that new
     * instance straight away.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = TimedUpdateLambda(longValue, completion as Continuation<Any?>)
        lambda.receiver = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as StoreScope, p2 as Continuation<*>) as TimedUpdateLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failure passed in on resume is rethrown here, before any write.
        result.getOrThrow()
        val store = (receiver as StoreScope).store
        store.write(store.key, longValue, 1)
        return Unit
    }
}
