/*
 * Maps a lifecycle state to the event that moves out of or into it; any state without a listed
 * mapping yields null.
 */
package unnamed

object LifecycleEventMapper {

    /**
     * Event leaving the state downward, e.g. STARTED gives ON_STOP.
     */
    fun downFrom(state: Lifecycle.Key): Lifecycle.Event? {
        return when (state) {
            Lifecycle.Key.CREATED -> Lifecycle.Event.ON_DESTROY
            Lifecycle.Key.STARTED -> Lifecycle.Event.ON_STOP
            Lifecycle.Key.RESUMED -> Lifecycle.Event.ON_PAUSE
            else -> null
        }
    }

    /**
     * Event leaving the state upward; RESUMED has none.
     */
    fun upFromInitialized(state: Lifecycle.Key): Lifecycle.Event? {
        return when (state) {
            Lifecycle.Key.CREATED -> Lifecycle.Event.ON_START
            Lifecycle.Key.STARTED -> Lifecycle.Event.ON_RESUME
            Lifecycle.Key.INITIALIZED -> Lifecycle.Event.ON_CREATE
            else -> null
        }
    }

    /**
     * Event that arrives at the state; INITIALIZED gives null.
     */
    fun upFrom(state: Lifecycle.Key): Lifecycle.Event? {
        return when (state) {
            Lifecycle.Key.CREATED -> Lifecycle.Event.ON_CREATE
            Lifecycle.Key.STARTED -> Lifecycle.Event.ON_START
            Lifecycle.Key.RESUMED -> Lifecycle.Event.ON_RESUME
            else -> null
        }
    }
}
