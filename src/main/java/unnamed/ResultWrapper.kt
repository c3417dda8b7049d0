package unnamed

/**
 * A value handed to observers as a one-time event: the first getContentIfNotHandled() gets it,
 * later calls get null; peekContent() always gets it.
 */
open class ResultWrapper<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }

    fun peekContent(): T = content
}
