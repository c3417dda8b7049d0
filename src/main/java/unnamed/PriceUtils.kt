package unnamed

/** Reads a price the user typed (a comma or a point as the decimal mark); text that is no number is 0. */
object PriceUtils {
    @JvmStatic
    fun toPriceBigDecimal(text: String): Double = text.trim().replace(',', '.').toDoubleOrNull() ?: 0.0
}

fun parseLocalizedDouble(text: String): Double = PriceUtils.toPriceBigDecimal(text)
