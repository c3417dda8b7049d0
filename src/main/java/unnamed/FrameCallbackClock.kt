/*
 * Suspends callers of withFrame until the next dispatchFrame, then runs each caller's lambda with
 * the frame time and resumes the caller with the result. Requests gather under lock in callbacks,
 * and dispatchFrame swaps that list with spareCallbacks before running the requests. pendingCount
 * packs a pending count and a 4-bit generation. Only the first request after a frame calls the
 * scheduler, and it does so outside the lock. If the scheduler throws, the error is stored,
 * pending callers fail with it, and later callers fail at once.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

class FrameCallbackClock(val scheduler: FrameScheduler) : ContextElement {
    /**
     * Once this is set, every later withFrame call fails immediately with the stored error.
     */
    var failure: Throwable? = null
    val lock = Any()

    // Low 27 bits count pending callbacks; bits 27-30 hold the frame generation.
    val pendingCount = AtomicCounter(0)
    var callbacks: NodeQueue<FrameCallback> = NodeQueue()
    var spareCallbacks: NodeQueue<FrameCallback> = NodeQueue()

    fun dispatchFrame(frameTimeNanos: Long) {
        synchronized(lock) {
            // Swapping the two lists reuses them, so after this step callbacks is the spare list
            // and the old requests are run from oldCallbacks.
            val oldCallbacks = callbacks
            this.callbacks = this.spareCallbacks
            this.spareCallbacks = oldCallbacks

            // Reset the pending count and advance the generation.
            var count: Int
            // For example, a generation of 3 with 5 pending becomes a generation of 4 with 0
            // pending, and a generation of 15 wraps to 0.
            do {
                count = pendingCount.get()
            } while (!pendingCount.compareAndSet(count, ((((count ushr 27) and 0xf) + 1) and 0xf) shl 27))

            val size = oldCallbacks.size
            for (i in 0 until size) {
                val callback = oldCallbacks[i]
                val a = callback.onFrame
                if (a != null) {
                    val b = callback.continuation
                    if (b != null) {
                        // runCatching turns a throwing lambda into a failed result for that caller
                        // alone, so the loop still resumes the rest.
                        b.resumeWith(runCatching { a.invoke(frameTimeNanos) })
                    }
                }
            }
            oldCallbacks.clear()
        }
    }

    override suspend fun <R> withFrame(a: (Long) -> R): R = suspendCancellableCoroutine { b ->
        val callback = FrameCallback()
        callback.onFrame = a
        callback.continuation = b

        var signalScheduler = false
        // The task holds the generation this request joined and stays at -1 until the lock step
        // sets it. It is handed to the cancellation handler.
        val task = Ref.b(0)
        task.e = -1

        synchronized(lock) {
            val error = failure
            if (error != null) {
                b.resumeWith(Result.failure(error))
                return@suspendCancellableCoroutine
            }

            var oldCount: Int
            var newCount: Int
            do {
                oldCount = pendingCount.get()
                newCount = oldCount + 1
            } while (!pendingCount.compareAndSet(oldCount, newCount))
            // The scheduler is signalled only when the count becomes 1. After a dispatch resets it
            // to 0, the first request signals and the second, at count 2, does not.
            signalScheduler = (0x7ffffff and newCount) == 1
            task.e = (newCount ushr 27) and 0xf

            callbacks.add(callback)
        }

        // The cancellation handler is registered after the lock is released and gets the callback,
        // this clock and the generation.
        b.invokeOnCancellation(FrameCancellationHandler(callback, this, task))

        // The scheduler is invoked outside the lock.
        if (signalScheduler) {
            try {
                scheduler.invoke()
            } catch (ex: Throwable) {
                // Only the first failure is recorded. Every pending caller is resumed with it, the
                // list is cleared, and the count is reset with the generation advanced, as in
                // dispatchFrame.
                synchronized(lock) {
                    if (failure == null) {
                        failure = ex
                        val pending = callbacks
                        val content = pending.content
                        val size = pending.size
                        var i = 0
                        while (i < size) {
                            (content[i] as FrameCallback).continuation?.resumeWith(Result.failure(ex))
                            i++
                        }
                        callbacks.clear()

                        var oldCount: Int
                        do {
                            oldCount = pendingCount.get()
                        } while (!pendingCount.compareAndSet(
                                        oldCount,
                                        ((((oldCount ushr 27) and 0xf) + 1) and 0xf) shl 27
                                )
                        )
                    }
                }
            }
        }
    }
}
