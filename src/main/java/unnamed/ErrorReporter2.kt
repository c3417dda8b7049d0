/*
 * Each companion function is one throw point that Java code reaches as a static method through
 * @JvmStatic. The Nothing return type tells Kotlin callers that the call ends the branch, so code
 * after it is unreachable.
 */
package unnamed

/**
 * Throws the error a failed check stands for: a view binding's missing view or a null value as
 * NullPointerException, a bad argument as IllegalArgumentException, a bad state as
 * IllegalStateException. None of them returns.
 */
class ErrorReporter2 {
    companion object {
        @JvmStatic
        fun report(message: String?): Nothing = throw NullPointerException(message)

        @JvmStatic
        fun fail(message: String?): Nothing = throw NullPointerException(message)

        @JvmStatic
        fun raise(message: String?): Nothing = throw NullPointerException(message)

        @JvmStatic
        fun failWithMessage(message: String?): Nothing = throw NullPointerException(message)

        @JvmStatic
        fun throwException(message: String?): Nothing = throw NullPointerException(message)

        @JvmStatic
        fun throwError(message: String?): Nothing = throw NullPointerException(message)

        @JvmStatic
        fun throwNullPointer(message: String?): Nothing = throw NullPointerException(message)

        /**
         * The name becomes the whole exception message, not a sentence around it.
         */
        @JvmStatic
        fun throwMissing(name: String?): Nothing = throw NullPointerException(name)

        /**
         * Throws with no message at all.
         */
        @JvmStatic
        fun reportMissingChild(): Nothing = throw NullPointerException()

        @JvmStatic
        fun illegalArgument(message: String?): Nothing = throw IllegalArgumentException(message)

        @JvmStatic
        fun failArgument(message: String?): Nothing = throw IllegalArgumentException(message)

        @JvmStatic
        fun invalidCharacter(message: String?): Nothing = throw IllegalArgumentException(message)

        @JvmStatic
        fun reportInvalid(message: String?): Nothing = throw IllegalArgumentException(message)

        @JvmStatic
        fun reportError(message: String?): Nothing = throw IllegalArgumentException(message)

        /**
         * Formats before throwing: format "%s=%d" with size and 3 gives the message "size=3". Args
         * that don't fit the format throw an IllegalFormatException from String.format, itself an
         * IllegalArgumentException.
         */
        @JvmStatic
        fun failFormatted(format: String, args: Array<out Any?>): Nothing =
            throw IllegalArgumentException(String.format(format, *args))

        @JvmStatic
        fun illegalState(message: String?): Nothing = throw IllegalStateException(message)

        @JvmStatic
        fun reportStateError(message: String?): Nothing = throw IllegalStateException(message)

        /**
         * The cause stays attached to the new exception, keeping its stack trace in the report.
         */
        @JvmStatic
        fun error(message: String?, cause: Throwable?): Nothing = throw IllegalStateException(message, cause)

        @JvmStatic
        fun failWithCause(message: String?, cause: Throwable?): Nothing = throw IllegalStateException(message, cause)

        /**
         * Throws the given throwable itself, unwrapped, so it keeps its own type and stack trace.
         */
        @JvmStatic
        fun reportException(error: Throwable): Nothing = throw error

        @JvmStatic
        fun throwNoSuchElement(): Nothing = throw NoSuchElementException()
    }
}
