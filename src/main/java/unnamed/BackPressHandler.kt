package unnamed

/**
 * A screen that handles the back press itself: true when it took the press, false to pass it on.
 */
interface BackPressHandler {
    fun onBackPressed(): Boolean
}
