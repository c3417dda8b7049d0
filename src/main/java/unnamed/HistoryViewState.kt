/*
 * Row data whose id is title.hashCode(), so rows with equal titles share an id.
 */
package unnamed

data class HistoryViewState(
    val title: String,
    val amount: String,
    val method: String,
    val paymentStatus: String,
    val statusColor: Int,
) : DisplayableIdItem(title.hashCode())
