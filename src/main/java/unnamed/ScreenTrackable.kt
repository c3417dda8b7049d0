package unnamed

/** A screen that names itself for the app's screen tracking. */
interface ScreenTrackable {
    fun getScreenName(): String
}
