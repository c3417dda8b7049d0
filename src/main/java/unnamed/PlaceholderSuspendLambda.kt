/*
 * Implements a suspend lambda that takes two ignored arguments plus a continuation. Invoking it
 * binds a fresh instance of the same variant to that continuation and runs it at once, using
 * variant 2 for any variant above 1. Every variant finishes without suspending, either rethrowing
 * a failed result or returning Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Three-argument suspend lambda whose variants all complete with [Unit].
 */
internal class PlaceholderSuspendLambda(
    arity: Int,
    continuation: Continuation<Any?>?,
    @JvmField val variant: Int
) : SuspendLambda(arity, continuation), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The third argument must be a Continuation, or the cast throws.
        @Suppress("UNCHECKED_CAST")
        val continuation = p3 as Continuation<Any?>
        return when (variant) {
            0 -> PlaceholderSuspendLambda(3, continuation, 0).invokeSuspend(Result.success(Unit))
            1 -> PlaceholderSuspendLambda(3, continuation, 1).invokeSuspend(Result.success(Unit))
            else -> PlaceholderSuspendLambda(3, continuation, 2).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val variant = this.variant
        return when (variant) {
            0 -> {
                // A failure passed in is rethrown, and a success value is discarded.
                result.getOrThrow()
                Unit
            }
            1 -> {
                result.getOrThrow()
                Unit
            }
            else -> {
                result.getOrThrow()
                Unit
            }
        }
    }
}
