/*
 * Helpers that throw NullPointerException; requireNonNull returns its value when it is not null,
 * and each of the other three throws.
 */
package unnamed

/** Null checks that throw a NullPointerException with the given message. */
object NullChecks {
    @JvmStatic
    fun <T> requireNonNull(value: T?, message: String): T = value ?: throw NullPointerException(message)

    /**
     * Throws with no message, unlike the other three helpers.
     */
    @JvmStatic
    fun checkNotNull(value: Any?) {
        if (value == null) throw NullPointerException()
    }

    @JvmStatic
    fun fail(message: String) {
        throw NullPointerException(message)
    }

    @JvmStatic
    fun throwNullPointer(message: String) {
        throw NullPointerException(message)
    }
}
