/*
 * When invoked as a no-argument function, kind 0 releases the owner; any other kind unregisters it
 * from its registry.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ThunkFunction0(val owner: ThunkOwner, val kind: Int) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> owner.release()
            else -> (owner.registry as ObserverRegistry).unregister(owner)
        }
    }
}
