package unnamed

/**
 * Told when the app goes to the background (2) or comes back to the foreground (1); see
 * AppLifecycleTracker.
 */
interface AppStateListener {
    fun onStateChanged(state: Int)
}
