package unnamed

/** Small string helpers of the views. */
object StringHelper {
    /** The first character of text; text must not be empty. */
    @JvmStatic
    fun firstLetter(text: String): Char = text.first()

    @JvmStatic
    fun concat(first: String, second: String): String = first + second
}
