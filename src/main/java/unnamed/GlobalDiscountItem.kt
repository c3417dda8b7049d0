package unnamed

/**
 * One general video store discount row. Equality and hashCode cover every field, the two click
 * listeners included.
 */
data class GlobalDiscountItem(
    override val id: String?,
    val groupId: String?,
    val discountIcon: Int,
    val discountIconColor: Int,
    val discountIconBackground: Int,
    val type: String,
    val priority: Int?,
    val discountPercent: Int,
    val discountPercentText: String,
    val discountName: String,
    val startDate: String?,
    val endDate: String?,
    val editDiscountButtonClickListener: () -> Unit,
    val deleteDiscountButtonClickListener: () -> Unit,
) : ListItem(id)
