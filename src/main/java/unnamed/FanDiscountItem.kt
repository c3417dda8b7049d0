/*
 * Holds one fan's discount row for a list: the fan's identity, the discount shown as a number and
 * as text, optional dates, and edit and delete handlers.
 */
package unnamed

data class FanDiscountItem(
    override val id: String,
    val userId: String,
    val userImageUrl: String?,
    val displayName: String,
    val userSlug: String,
    val discountPercent: Int,
    val discountPercentText: String,
    val startDate: String?,
    val endDate: String?,
    val editDiscountButtonClickListener: () -> Unit,
    val deleteDiscountButtonClickListener: () -> Unit,
) : ListItem(id)
