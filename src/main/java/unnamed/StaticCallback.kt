package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * The launcher's callbacks that need no screen: kind 19 and 21 log a startup load that failed,
 * 20 logs the conversations sync done.
 */
class StaticCallback(private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            19 -> AppLogger.instance.warn("unread messages counter not loaded: $value")
            20 -> AppLogger.instance.debug("conversations synced")
            21 -> AppLogger.instance.warn("conversations sync failed: $value")
            else -> throw IllegalArgumentException("StaticCallback kind $kind")
        }
    }
}
