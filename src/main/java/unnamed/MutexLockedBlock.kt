/*
 * Runs a suspending block in a new coroutine scope while holding the mutex, and releases the lock
 * in finally even if the block throws.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex

class MutexLockedBlock(val mutex: Mutex, val block: suspend CoroutineScope.() -> Unit){

    suspend operator fun invoke() {
        mutex.lock()
        try {
            coroutineScope(block)
        } finally {
            mutex.unlock()
        }
    }

}
