/*
 * A coroutine scope tied to a Lifecycle that cancels its context once that lifecycle is destroyed;
 * onStateChanged only runs after the scope is added as an observer.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.cancel

class ScopedLifecycleOwner(val lifecycle: Lifecycle,
                           override val coroutineContext: CoroutineContext
):  LifecycleCoroutineScope(), LifecycleEventObserver {


    init {
        // A lifecycle that is already destroyed cancels the scope right away
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            coroutineContext.cancel()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // DESTROYED is the lowest state, so this fires only on destruction, and removing the
        // observer stops further calls.
        if (lifecycle.currentState <= Lifecycle.State.DESTROYED) {
            lifecycle.removeObserver(this)
            coroutineContext.cancel()
        }
    }

}
