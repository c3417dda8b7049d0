package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * One class for several small callbacks of the app, picked by [type]; [target] is what the chosen
 * one works on. 1: a note could not be saved: the error is logged.
 */
class TypedWrapper(
    @JvmField val target: Any?,
    @JvmField val type: Int,
) : Consumer<Any> {
    override fun accept(value: Any) {
        when (type) {
            1 -> {
                AppLogger.logError(value as Throwable)
            }
            else -> throw IllegalArgumentException("TypedWrapper type $type")
        }
    }
}
