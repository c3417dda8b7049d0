/*
 * Puts the composition content in place when an owner arrives, unless the composition is disposed.
 * The first call records the owner's lifecycle and observes it. Later calls only post the content
 * again, once that lifecycle is at least CREATED.
 */
package unnamed

import androidx.compose.runtime.internal.composableLambdaInstance

internal class LifecycleStateObserverAction(
    private val observer: WrappedComposition,
    private val content: Function2<Any?, Any?, Unit>
) : (Any?) -> Unit {
    override fun invoke(owner: Any?) {
        // Any other argument type throws ClassCastException.
        owner as ComposeHostOwner
        if (!observer.disposed) {
            val lifecycle = owner.owner.lifecycle
            val originalContent = content
            observer.content = originalContent

            if (observer.lifecycle == null) {
                observer.lifecycle = lifecycle
                lifecycle.addObserver(observer)
            } else if (lifecycle.currentState.isAtLeast(HostLifecycle.State.CREATED)) {
                observer.original.post(composableLambdaInstance(1330788943, true, ComposeContentRunnable(observer, originalContent, 1)))
            }
        }
    }
}
