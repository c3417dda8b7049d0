package unnamed

import android.util.Log

/**
 * The app's log facade, reached through one shared [instance]. Messages go to logcat.
 */
class AppLogger {

    fun d(t: Throwable?, message: String) {
        Log.d(TAG, message, t)
    }

    fun log(message: String) {
        Log.i(TAG, message)
    }

    companion object {
        private const val TAG = "LoyalFans"

        @JvmField
        val instance = AppLogger()

        fun debug(message: String) {
            Log.d(TAG, message)
        }

        fun info(message: String) {
            Log.i(TAG, message)
        }

        fun warn(message: String) {
            Log.w(TAG, message)
        }

        fun error(t: Throwable?, message: String) {
            Log.e(TAG, message, t)
        }
    }
}
