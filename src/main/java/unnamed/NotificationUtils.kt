package unnamed

/**
 * The app's notifications as screens see them.
 */
interface NotificationUtils {
    /** A screen came to the foreground. */
    fun onActivityStarted()
}
