/*
 * A suspend lambda that, when run, hands block a BlockUserEvent marked true, with the fan id from
 * dependency and the current blocked state from store. invoke builds a fresh instance bound to the
 * completion through create and runs it at once. Both kind values emit the same event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class StateEmitLambda(
    @JvmField val block: Function1<Any?, Unit>,
    @JvmField val dependency: FanUiState,
    @JvmField val store: BooleanState,
    owner: Continuation<*>?,
    @JvmField val kind: Int
) : SuspendLambda(2, owner as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (kind == 0) {
            // If the result passed in is a failure, getOrThrow rethrows it before any event is
            // emitted.
            result.getOrThrow()
            this.block.invoke(BlockUserEvent(true, this.dependency.fanId, this.store.value as FanBlockedUiState))
        } else {
            result.getOrThrow()
            this.block.invoke(BlockUserEvent(true, this.dependency.fanId, this.store.value as FanBlockedUiState))
        }

        return Unit
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as Continuation<*>) as StateEmitLambda).invokeSuspend(
            Result.success(Unit)
        )
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        if (kind == 0) {
            return StateEmitLambda(block, dependency, store, completion, 0)
        }
        return StateEmitLambda(block, dependency, store, completion, 1)
    }
}
