package unnamed

/**
 * One class for several small jobs of the app, picked by [type]; [holder] and [target] are what the
 * chosen job works on.
 */
class MultiTaskWorker(
    @JvmField val type: Int,
    @JvmField val holder: Any?,
    @JvmField val target: Any?,
)
