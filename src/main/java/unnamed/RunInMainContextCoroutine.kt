package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Immediate dispatch starts the block without re-dispatching when already on the main thread.
 */
internal suspend fun CoroutineScope.runInMainContext(
    state: Lifecycle,
    targetState: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit
) = withContext(Dispatchers.Main.immediate) {
    // Runs on the outer scope, not the one created by withContext
    this@runInMainContext.repeatOnLifecycleBlock(state, targetState, block)
}
