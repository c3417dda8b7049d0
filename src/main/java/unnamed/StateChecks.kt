package unnamed

/** Checks whose failure is a programming error. */
object StateChecks {
    /** Throws IllegalStateException with the message. */
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    /** Throws IllegalStateException with the message when the condition is false. */
    @JvmStatic
    fun checkState(condition: Boolean, message: String) {
        if (!condition) fail(message)
    }
}
