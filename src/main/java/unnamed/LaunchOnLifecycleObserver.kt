/*
 * Ties a coroutine and two suspension mechanisms to a lifecycle. ON_CREATE launches
 * brightnessObserverLambda in scope, and ON_STOP marks suspender stopped. ON_START releases every
 * waiter on the optional state's signal the first time, then resumes any continuation suspender
 * parked while stopped. ON_DESTROY cancels suspender, and the other events are ignored.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

internal class LaunchOnLifecycleObserver(
    private val scope: CoroutineScope,
    private val state: GatedContextElement?,
    private val suspender: CoroutineScopeState,
    private val jobRef: Ref.ObjectRef<*>,
    private val view: View
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // UNDISPATCHED runs the body on the current thread until its first suspension, so
                // it starts before onStateChanged returns.
                scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    brightnessObserverLambda(jobRef, suspender, source, this@LaunchOnLifecycleObserver, view)
                }
            }
            Lifecycle.Event.ON_START -> {
                if (state != null) {
                    val signal = state.signal
                    synchronized(signal.lock) {
                        // This nested synchronized re-enters the lock already held, which JVM
                        // monitors allow.
                        val wasSet = synchronized(signal.lock) { signal.set }
                        if (!wasSet) {
                            val pending = signal.pending
                            // pending and spare are swapped and set is marked true before
                            // resuming, so signal.pending no longer refers to the list being
                            // iterated; that list is cleared afterwards and kept as spare.
                            signal.pending = signal.spare
                            signal.spare = pending
                            signal.set = true
                            var i = 0
                            val size = pending.size
                            // Every waiter is resumed with Unit while the lock is held; a later
                            // ON_START finds set true and resumes nothing.
                            while (i < size) {
                                pending[i]
                                    .resumeWith(Result.success(Unit))
                                i++
                            }
                            pending.clear()
                        }
                    }
                }
                val handle = suspender.lock
                var continuation: Continuation<Unit>? = null
                synchronized(handle) {
                    // Only a state that ON_STOP marked stopped is resumed; the continuation is
                    // taken under the lock but resumed after it is released.
                    if (suspender.stopped) {
                        suspender.stopped = false
                        val c = suspender.takeContinuation()
                        continuation = c
                    }
                }
                if (continuation != null) {
                    val safe = continuation
                    safe!!.resumeWith(Result.success(Unit))
                }
            }
            Lifecycle.Event.ON_STOP -> {
                val handle = suspender.lock
                synchronized(handle) { suspender.stopped = true }
            }
            Lifecycle.Event.ON_DESTROY -> {
                suspender.cancel()
            }
            Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_RESUME, Lifecycle.Event.ON_ANY -> Unit
        }
    }
}
