package unnamed

import android.util.Log

/**
 * The app's log facade, reached through one shared [instance]. Messages go to logcat and to the
 * trees planted in TreeRegistry (the debug-log file while it is on).
 */
class AppLogger {

    fun d(t: Throwable?, message: String) {
        emit(Log.DEBUG, message, t)
    }

    fun log(message: String) {
        emit(Log.INFO, message)
    }

    fun debug(message: String) {
        emit(Log.DEBUG, message)
    }

    fun info(message: String) {
        emit(Log.INFO, message)
    }

    fun warn(message: String) {
        emit(Log.WARN, message)
    }

    fun logWarning(message: String) {
        emit(Log.WARN, message)
    }

    fun error(message: String) {
        emit(Log.ERROR, message)
    }

    fun error(t: Throwable) {
        emit(Log.ERROR, t.toString(), t)
    }

    companion object {
        private const val TAG = "LoyalFans"

        /** Writes to logcat and hands the message to the trees planted in TreeRegistry. */
        private fun emit(priority: Int, message: String, t: Throwable? = null) {
            Log.println(priority, TAG, if (t == null) message else message + "\n" + Log.getStackTraceString(t))
            TreeRegistry.log(priority, TAG, message, t)
        }

        @JvmField
        val instance = AppLogger()

        /** The same shared logger, under the name the services use. */
        @JvmField
        val tree = instance

        fun log(message: String) {
            emit(Log.INFO, message)
        }

        fun w(t: Throwable) {
            emit(Log.WARN, t.toString(), t)
        }

        @JvmStatic
        fun logError(t: Throwable) {
            emit(Log.ERROR, t.toString(), t)
        }

        fun logException(t: Throwable) {
            emit(Log.ERROR, t.toString(), t)
        }

        fun debug(message: String) {
            emit(Log.DEBUG, message)
        }

        fun info(message: String) {
            emit(Log.INFO, message)
        }

        fun warn(message: String) {
            emit(Log.WARN, message)
        }

        fun error(t: Throwable?, message: String) {
            emit(Log.ERROR, message, t)
        }
    }
}
