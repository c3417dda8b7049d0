/*
 * Drives two variants through a label, which is 0 before the first step and 1 while waiting on a
 * suspended inner call. Variant 0 passes the result or suspension of runWorker straight through.
 * Variant 1 wraps withContext on the workerJob and maps its outcome, or any exception, to a
 * WorkerResolution. It then returns the result of running IndexedCallable in a workDatabase
 * transaction. A suspended inner call returns COROUTINE_SUSPENDED and later re-enters
 * invokeSuspend with label 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.work.impl.WorkerStoppedException
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Suspend lambda of [WorkerWrapper3]. Variant 0 runs the worker; any other variant runs variant 0
 * on the worker job and hands the resulting resolution to a database transaction.
 */
internal class WorkerWrapperRunCoroutine(
    @JvmField val wrapper: WorkerWrapper3,
    continuation: Continuation<Any?>?,
    @JvmField val variant: Int
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Values other than 0 and 1 are rejected through Errors.illegalState.
     */
    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val variant = this.variant
        val wrapper = this.wrapper
        val continuation = completion as Continuation<Any?>
        // Any variant other than 0 becomes 1, and value is not used.
        return when (variant) {
            0 -> WorkerWrapperRunCoroutine(wrapper, continuation, 0)
            else -> WorkerWrapperRunCoroutine(wrapper, continuation, 1)
        } as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val continuation = p2 as Continuation<*>
        return when (variant) {
            // Each call gets a new instance, so its label starts at 0.
            0 -> (create(p1, continuation) as WorkerWrapperRunCoroutine).invokeSuspend(Result.success(Unit))
            else -> (create(p1, continuation) as WorkerWrapperRunCoroutine).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val variant = this.variant
        val wrapper = this.wrapper
        when (variant) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    // Label 1 means runWorker suspended, so the resume value is its outcome and a
                    // failure is rethrown.
                    if (label == 1) {
                        return result.getOrThrow()
                    }
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                result.getOrThrow()
                // Set before the call so that a later resume takes the label 1 path.
                this.label = 1
                val outcome = WorkerWrapper3.runWorker(wrapper, this)
                if (outcome === suspended) {
                    return suspended
                }
                return outcome
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0 && label != 1) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // On resume, the result is unwrapped inside the try below, so its exception is
                // mapped the same way as one from the first call.
                if (label == 0) {
                    result.getOrThrow()
                }
                val resolution: WorkerResolution? = try {
                    val outcome: Any? = if (label == 0) {
                        this.label = 1
                        // Calls the suspending withContext with this lambda as its continuation.
                        val withContextCall: suspend (CoroutineContext, suspend CoroutineScope.() -> Any?) -> Any? =
                            ::withContext
                        // Passing this explicitly makes it the continuation of withContext, so a
                        // suspension resumes here with label 1.
                        @Suppress("UNCHECKED_CAST")
                        val started = (withContextCall as (CoroutineContext, suspend CoroutineScope.() -> Any?, Continuation<Any?>) -> Any?)(
                            wrapper.workerJob,
                            WorkerWrapperRunCoroutine(wrapper, null, 0) as suspend CoroutineScope.() -> Any?,
                            this
                        )
                        if (started === suspended) {
                            return suspended
                        }
                        started
                    } else {
                        result.getOrThrow()
                    }
                    // A non-null outcome that is not a WorkerResolution fails the cast, and the
                    // Throwable handler turns that into FailedResolution.
                    outcome as WorkerResolution?
                } catch (exception: WorkerStoppedException) {
                    // WorkerStoppedException is caught before the general cases, so its stop
                    // reason is carried into StoppedResolution.
                    StoppedResolution(exception.reason)
                } catch (exception: CancellationException) {
                    FailedResolution()
                } catch (exception: Throwable) {
                    WorkLogger.get().error(WorkerWrapperTags.TAG, "Unexpected error in WorkerWrapper", exception)
                    FailedResolution()
                }
                // A null outcome reaches the transaction as a null resolution.
                return wrapper.workDatabase.runInTransaction(IndexedCallable(10, resolution, wrapper))
            }
        }
    }
}
