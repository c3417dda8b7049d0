/*
 * Bridges the callback-based ITask to coroutines: dispatch installs a callback, starts the task
 * and suspends until the callback fires. Completion resumes with a value Result. Errors resume
 * with an error Result, except an OperationCanceled common error, which cancels the coroutine
 * instead.
 */
package com.brinorel.streamlabs.mobileapi

import com.brinorel.streamlabs.mobileapi.error.CommonError
import com.brinorel.streamlabs.mobileapi.error.NGSError
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

interface ITask<T> {
    fun start()
    fun cancel()
    fun setCallback(callback: ITaskCallback<T>)
}

suspend fun <T> ITask<T>.dispatch() = suspendCancellableCoroutine<Result<T>> { continuation ->
    this.setCallback(object : ITaskCallback<T> {
        override fun onComplete(value: T) {
            continuation.resume(Result(value = value))
        }

        override fun onError(err: NGSError) {
            // A canceled operation is turned into coroutine cancellation. After
            // continuation.cancel, the resume below has no effect.
            if (err.category == ErrorCategoryCode.Common
                && (err as CommonError).code == CommonErrorCode.OperationCanceled
            ) {
                continuation.cancel(err)
            }
            continuation.resume(Result(error = err))
        }
    })

    this.start()
    // When the coroutine is cancelled, the task's own cancel is called so the underlying work is
    // asked to stop too.
    continuation.invokeOnCancellation { this.cancel() }
}
