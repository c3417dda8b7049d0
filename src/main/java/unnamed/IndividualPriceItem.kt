/*
 * Holds one list row of per-user prices as display strings for each media type, with fan status
 * styling and a delete callback.
 */
package unnamed

data class IndividualPriceItem(
    override val id: String,
    val userImageUrl: String?,
    val userName: String,
    val fanStatusBackgroundColor: Int,
    val fanStatusIcon: Int,
    val fanStatusText: String,
    val textPrice: String,
    val imagePrice: String,
    val videoPrice: String,
    val audioPrice: String,
    val gifPrice: String,
    val fanType: String,
    val userId: String,
    val deleteIndividualPriceClickListener: () -> Unit
) : ListItem(id)
