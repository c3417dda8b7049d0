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

    fun debug(message: String) {
        Log.d(TAG, message)
    }

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun warn(message: String) {
        Log.w(TAG, message)
    }

    fun logWarning(message: String) {
        Log.w(TAG, message)
    }

    fun error(message: String) {
        Log.e(TAG, message)
    }

    fun error(t: Throwable) {
        Log.e(TAG, t.toString(), t)
    }

    companion object {
        private const val TAG = "LoyalFans"

        @JvmField
        val instance = AppLogger()

        /** The same shared logger, under the name the services use. */
        @JvmField
        val tree = instance

        fun log(message: String) {
            Log.i(TAG, message)
        }

        fun w(t: Throwable) {
            Log.w(TAG, t.toString(), t)
        }

        @JvmStatic
        fun logError(t: Throwable) {
            Log.e(TAG, t.toString(), t)
        }

        fun logException(t: Throwable) {
            Log.e(TAG, t.toString(), t)
        }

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
