/*
 * Runs the callback each time the fragment's view lifecycle reaches STARTED, suspending until that
 * lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun CreatePostFragment.observeLifecycle(resetControlSignal: () -> Unit) {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        resetControlSignal()
    }
}
