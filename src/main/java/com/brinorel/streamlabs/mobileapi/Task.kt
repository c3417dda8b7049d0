/*
 * Runs a promise-producing function on start and forwards its result to the callback as either an
 * error or a value, then releases the promise. A callback set after completion misses the result.
 */
package com.brinorel.streamlabs.mobileapi

/** Asynchronous task. */
class Task<T>(
  private val startFn: () -> IPromise<T>,
) : ITask<T> {
  private var promise: IPromise<T>? = null
  private var taskCallback: ITaskCallback<T>? = null

  /** Cleanup internals. */
  private fun cleanup() {
    val promise = this.promise
    this.promise = null
    promise?.release()
  }

  /**
   * Cancel task execution
   */
  override fun cancel() {
    this.promise?.cancel()
  }

  /** Set callback for this task. */
  override fun setCallback(callback: ITaskCallback<T>) {
    this.taskCallback = callback
  }

  /**
   * Start task execution.
   */
  override fun start() {
    val promise = this.startFn()
    this.promise = promise
    promise.continueWith { result ->
      if (result.hasError()) {
        taskCallback?.onError(result.error!!)
      } else {
        @Suppress("UNCHECKED_CAST")
        taskCallback?.onComplete(result.value as T)
      }
      // The field is cleared before release, so a later cancel is a no-op.
      cleanup()
    }
  }
}
