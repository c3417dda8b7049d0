/*
 * Lets coroutines wait on a gate. await returns at once when opened is true; otherwise it
 * suspends, with its continuation kept in waiters.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

internal class SuspendingGate : Gate {

    var opened = false
    val waiters = mutableListOf<CancellableContinuation<Unit>>()

    suspend fun await() {
        if (opened) return

        var continuation: CancellableContinuation<Unit>? = null
        try {
            suspendCancellableCoroutine<Unit> { cont ->
                continuation = cont
                waiters.add(cont)
            }
        } finally {
            // Runs in finally, so the continuation leaves waiters whether it resumed normally, was
            // cancelled or threw.
            continuation?.let { waiters.remove(it) }
        }
    }
}
