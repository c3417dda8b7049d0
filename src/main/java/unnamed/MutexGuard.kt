/*
 * Runs a suspending block in a child coroutine scope while holding the guard's mutex, so blocks
 * sharing one guard run one at a time, returning the block's result.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MutexGuard {
    val mutex = Mutex()
    val activeJob = AtomicReference<Any?>(null)

    companion object {
        @JvmStatic
        suspend fun runInScope(
            guard: MutexGuard,
            block: suspend () -> Any?
        ): Any? = coroutineScope {
            guard.mutex.withLock { block() }
        }
    }
}
