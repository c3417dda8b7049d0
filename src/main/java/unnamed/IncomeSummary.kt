/*
 * Pairs an income type string with a Double amount.
 */
package unnamed

data class IncomeSummary (
    val type: String,
    val amount: Double,
) {
    override fun toString(): String = "IncomeSummaryModel(type=$type, amount=$amount)"
}
