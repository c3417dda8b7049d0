/*
 * Runs one suspending step picked by car: 0 invokes a SuspendAction, and any other value marks
 * loading as active and keeps the coroutine's continuation in the holder.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

class SuspendRunner(val target: Any?, val car: Int) {

    suspend fun run() = when (car) {
        0 -> (target as SuspendAction)()
        else -> {
            val holder = target as ContinuationHolder
            // Suspends until the stored continuation is resumed elsewhere
            suspendCancellableCoroutine { continuation ->
                holder.loadingState.active.value = true
                holder.job = continuation
            }
        }
    }

}
