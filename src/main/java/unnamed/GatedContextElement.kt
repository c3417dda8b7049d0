package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Queues the continuation on the flag's waiters under its lock; the delegate runs only once that
 * continuation resumes.
 */
class GatedContextElement(val delegate: ContextElement) : ContextElement {
    val signal = Flag(6)

    override suspend fun execute(block: (Any?) -> Any?): Any? {
        // Wait until the flag is open, then hand the block to the delegate
        val ready = synchronized(signal.lock) { signal.isOpen }
        if (!ready) {
            suspendCancellableCoroutine<Unit> { impl ->
                synchronized(signal.lock) {
                    (signal.waiters as ArrayList<Any?>).add(impl)
                }
                impl.invokeOnCancellation(CancelHandler(9, signal, impl))
            }
        }
        return delegate.execute(block)
    }
}
