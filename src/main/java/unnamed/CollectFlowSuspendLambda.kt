/*
 * Collects flow on the given context inside lifecycle.repeatOnLifecycle for the given state and
 * passes every value to send.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

suspend fun ScopedState.collectFlowSuspendLambda(
    lifecycle: LifecycleSource,
    lifecycleState: LifecycleSource.State,
    coroutineContext: CoroutineContext,
    flow: Flow<Any>
) {
    lifecycle.repeatOnLifecycle(lifecycleState) {
        withContext(coroutineContext) {
            flow.collect { send(it) }
        }
    }
}
