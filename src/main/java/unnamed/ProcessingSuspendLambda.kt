/*
 * Runs as a suspend lambda with a CoroutineScope receiver, and its kind selects one of four
 * branches. Each invoke calls create to build a fresh instance with the same dragSource and kind
 * and the given continuation. It then runs invokeSuspend on that instance with a successful Unit
 * result. In every branch invokeSuspend rethrows a failed result and otherwise returns Unit
 * without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

internal class ProcessingSuspendLambda(
    val dragSource: DragSource,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val kind = kind
        val dragSource = dragSource
        val continuation = completion as Continuation<Any?>
        // Any kind other than 0, 1 or 2 yields an instance of kind 3.
        return when (kind) {
            0 -> ProcessingSuspendLambda(dragSource, continuation, 0)
            1 -> ProcessingSuspendLambda(dragSource, continuation, 1)
            2 -> ProcessingSuspendLambda(dragSource, continuation, 2)
            else -> ProcessingSuspendLambda(dragSource, continuation, 3)
        } as Continuation<Unit>
    }

    @Override
    override fun invoke(param1: Any?, param2: Any?): Any? {
        val coroutineScope = param1 as CoroutineScope
        val continuation = param2 as Continuation<*>
        return when (kind) {
            // Running on a new instance leaves this object reusable for later calls.
            0 -> (create(coroutineScope, continuation) as ProcessingSuspendLambda)
                .invokeSuspend(Result.success(Unit))
            1 -> (create(coroutineScope, continuation) as ProcessingSuspendLambda)
                .invokeSuspend(Result.success(Unit))
            2 -> (create(coroutineScope, continuation) as ProcessingSuspendLambda)
                .invokeSuspend(Result.success(Unit))
            else -> (create(coroutineScope, continuation) as ProcessingSuspendLambda)
                .invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (kind) {
            0 -> {
                // getOrThrow rethrows the exception that a failed result carries.
                result.getOrThrow()
                Unit
            }
            1 -> {
                result.getOrThrow()
                Unit
            }
            2 -> {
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
