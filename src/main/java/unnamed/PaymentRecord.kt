package unnamed

/**
 * One payout of the income history.
 */
data class PaymentRecord(
    val label: String,
    val total: Double,
    val method: String,
    val status: String
)
