package unnamed

/**
 * The exceptions the bindings and view models raise through one helper: a missing view or a null
 * that may not be null is a NullPointerException, a bad argument an IllegalArgumentException, a
 * broken state an IllegalStateException. Each always throws.
 */
object ErrorHelper {
    @JvmStatic
    fun fail(message: String) {
        throw NullPointerException(message)
    }

    @JvmStatic
    fun raise(message: String) {
        throw NullPointerException(message)
    }

    @JvmStatic
    fun nullPointer(message: String) {
        throw NullPointerException(message)
    }

    @JvmStatic
    fun illegalArgument(message: String) {
        throw IllegalArgumentException(message)
    }

    @JvmStatic
    fun throwIllegalArgument(message: String) {
        throw IllegalArgumentException(message)
    }

    @JvmStatic
    fun illegalState(message: String) {
        throw IllegalStateException(message)
    }
}
