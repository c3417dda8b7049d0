/*
 * Runs a ReceiverTaskLambda built around the screen with code 3, restarting it whenever the
 * screen's lifecycle owner reaches at least STARTED.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class LifecycleStartLambda(
    private val screen: HostScreen,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val fragment: androidx.fragment.app.a = screen
        val owner = fragment.J1()
        val state = LifecycleModel.State.STARTED
        val block = ReceiverTaskLambda(fragment, null, 3)
        // The owner is initialized before its registry is read and passed on.
        owner.ensureInitialized()
        LifecycleRepeat.runWhileAtLeast(owner.registry, state, block as suspend CoroutineScope.() -> Unit)
    }
}
