/*
 * Wraps a ContextElement so that every execute call first waits for the signal flag to open,
 * suspending if needed, and then delegates.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class GatedContextElement(val delegate: ContextElement) : ContextElement {
    val signal = Flag(6)

    override suspend fun execute(block: (Any?) -> Any?): Any? {
        // Wait until the flag is open, then hand the block to the delegate
        val ready = synchronized(signal.lock) { signal.isOpen }
        if (!ready) {
            suspendCancellableCoroutine<Unit> { impl ->
                val queued = synchronized(signal.lock) {
                    // Re-checked under the lock because the flag may have opened after the first
                    // check. If it has, the continuation is not queued.
                    !signal.isOpen && (signal.waiters as ArrayList<Any?>).add(impl)
                }
                // A queued continuation gets a cancellation handler; an unqueued one resumes at
                // once.
                if (queued) impl.invokeOnCancellation(CancelHandler(9, signal, impl)) else impl.resume(Unit)
            }
        }
        return delegate.execute(block)
    }
}
