package unnamed

import kotlinx.coroutines.CoroutineScope

// Ignores the scope and value and runs the owner's gesture callback.
class CallbackInvokeSuspend(
    val owner: SliderState
) {
    /**
     * Scope and value are unused; only the owner's callback runs.
     */
    suspend operator fun invoke(scope: CoroutineScope, value: Float) {
        owner.gestureCallback.invoke()
    }
}
