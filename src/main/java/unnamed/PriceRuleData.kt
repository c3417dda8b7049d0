package unnamed

/**
 * One price rule as the prices screen lists it: its icon, tint and background by rule type, its name,
 * the five prices as shown, and the edit action and the delete (group) or reset (other types) action.
 */
data class PriceRuleData(
    override val id: String?,
    val iconRes: Int,
    val tintColorRes: Int,
    val backgroundRes: Int,
    val titleText: String,
    val firstText: String,
    val secondText: String,
    val thirdText: String,
    val fourthText: String,
    val fifthText: String,
    val type: String,
    val editAction: () -> Unit,
    val extraInfo: (() -> Unit)?,
    val priority: Int?,
) : ListItem(id)
