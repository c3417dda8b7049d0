package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

// registers the scope as an observer, or cancels it when the lifecycle is already destroyed
class LifecycleObserverLambda(private val scopeImpl: LifecycleCoroutineScopeImpl) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Every state ordered at or above INITIALIZED registers the observer. Only a lower state
        // takes the cancel branch.
        if (scopeImpl.lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
            scopeImpl.lifecycle.addObserver(scopeImpl)
        } else {
            // This cancels the Job of the whole scope context, not just this block.
            scope.coroutineContext.cancel()
        }
    }
}
