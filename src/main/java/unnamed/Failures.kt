package unnamed

/** Refusals of a call that its arguments make impossible. */
object Failures {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
