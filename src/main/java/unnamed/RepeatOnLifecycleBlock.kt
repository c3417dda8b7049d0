/*
 * Suspends for the life of a lifecycle and hands an observer what it needs to start block on the
 * up event from minState and cancel it on the down event. These are the shared job reference, the
 * parent scope, the continuation and a mutex. run returns at once if the lifecycle is already
 * DESTROYED. Otherwise it stays suspended until that continuation is resumed or the caller is
 * cancelled.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex

internal class RepeatOnLifecycleBlock(
    private val lifecycle: Lifecycle,
    private val minState: Lifecycle.Key,
    private val parentScope: CoroutineScope,
    private val block: suspend CoroutineScope.() -> Unit,
) {
    suspend fun run() {
        if (lifecycle.currentState == Lifecycle.Key.DESTROYED) return
        // Shared with the observer, which launches and cancels the job
        val launchedJob = Ref.ObjectRef<Job?>()
        // The observer that will be added to the lifecycle.
        var observer: LifecycleEventObserver? = null
        try {
            suspendCancellableCoroutine<Unit> { cont ->
                // Storing the event to start and cancel the child coroutine
                val startWorkEvent = LifecycleEventMapper.upFrom(minState)
                val cancelWorkEvent = LifecycleEventMapper.downFrom(minState)

                val mutex = Mutex()

                val newObserver = LaunchOnLifecycleObserver2(
                    startWorkEvent,
                    launchedJob,
                    parentScope,
                    cancelWorkEvent,
                    cont,
                    mutex,
                    block
                )
                observer = newObserver
                lifecycle.addObserver(newObserver)
            }
        } finally {
            // This finally runs on a normal resume and on cancellation alike, so neither the child
            // job nor the observer outlives run.
            launchedJob.element?.cancel()
            observer?.let { lifecycle.removeObserver(it) }
        }
    }
}
