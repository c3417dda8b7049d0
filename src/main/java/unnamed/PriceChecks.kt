package unnamed

/** The lowest price a fan can be asked for (the set-price dialog's lower bound, ViewFactory's 1.0). */
const val MINIMUM_TIP_FOR_ACCEPTED_SOURCE_ID = 1.0

/**
 * The price typed in [text] (0.0 when it is no number) and whether it can be set: at least the
 * minimum. [selectedAmount], the price the dialog opened with, does not change the check.
 */
fun checkValidPrice(text: String, selectedAmount: Double?): Pair<Double, Boolean> {
    val amount = text.toDoubleOrNull() ?: 0.0
    return amount to (amount >= MINIMUM_TIP_FOR_ACCEPTED_SOURCE_ID)
}
