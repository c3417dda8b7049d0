/*
 * Bridges a future to a suspended coroutine: when run, it blocks until the future finishes, then
 * resumes the continuation with the value or the failure.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.ExecutionException

class FutureResumeRunnable(
    val future: PendingFuture<*>,
    val continuation: CancellableContinuation<Any?>,
): Runnable {
    override fun run() {
        // A cancelled future cancels the continuation instead of calling get.
        if (future.isCancelled) {
            continuation.cancel()
            return
        }
        val result = try {
            var isInterrupted = false
            var value: Any? = null
            // Wait for the future, restoring the interrupt flag afterwards
            try {
                // An interrupt does not end the wait; get is retried until it returns, and the
                // flag is set again only afterwards.
                while (true) {
                    @Suppress("BlockingMethodInNonBlockingContext")
                    try {
                        value = future.get()
                        break
                    } catch (_: InterruptedException) {
                        isInterrupted = true
                    }
                }
            } finally {
                if (isInterrupted) {
                    Thread.currentThread().interrupt()
                }
            }
            Result.success(value)
        } catch (e: ExecutionException) {
            // The coroutine sees the future's underlying exception, not the wrapper.
            Result.failure<Any?>(e.cause!!)
        }
        continuation.resumeWith(result)
    }
}
