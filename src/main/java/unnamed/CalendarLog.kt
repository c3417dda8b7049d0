package unnamed

import android.util.Log

/**
 * Logs problems of the calendar view.
 */
class CalendarLog {

    fun log(tag: String, message: String) {
        Log.e(tag, message)
    }

    companion object {
        val shared = CalendarLog()
    }
}
