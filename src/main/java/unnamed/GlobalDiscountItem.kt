package unnamed

class GlobalDiscountItem(
    id: String?,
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
    val editDiscountButtonClickListener: GlobalDiscountAction,
    val deleteDiscountButtonClickListener: GlobalDiscountAction,
) : ListItem(id) {

    /**
     * The same id as ListItem's, used by equals and hashCode.
     */
    override val id: String? = id

    /**
     * Listener fields take part, so two items with equal data but different listener instances are
     * not equal unless the listeners compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GlobalDiscountItem) {
            return false
        }
        return id == other.id &&
            groupId == other.groupId &&
            discountIcon == other.discountIcon &&
            discountIconColor == other.discountIconColor &&
            discountIconBackground == other.discountIconBackground &&
            type == other.type &&
            priority == other.priority &&
            discountPercent == other.discountPercent &&
            discountPercentText == other.discountPercentText &&
            discountName == other.discountName &&
            startDate == other.startDate &&
            endDate == other.endDate &&
            editDiscountButtonClickListener == other.editDiscountButtonClickListener &&
            deleteDiscountButtonClickListener == other.deleteDiscountButtonClickListener
    }

    /**
     * Follows the same fields as equals, each folded in with a factor of 31; with id and groupId
     * both null, groupHash is 0.
     */
    override fun hashCode(): Int {
        val idHash = (id?.hashCode() ?: 0) * 31
        // userId is always null, so it only adds another factor of 31
        val groupHash = (idHash + (groupId?.hashCode() ?: 0)) * 961
        val iconHash = IntHashing.combine(discountIcon, groupHash, 31)
        val iconColorHash = IntHashing.combine(discountIconColor, iconHash, 31)
        val typeHash = StringHashing.combine(IntHashing.combine(discountIconBackground, iconColorHash, 31), 31, type)
        // A null priority contributes 0.
        val priorityHash = (priority.hashCode() + typeHash) * 31
        val nameHash = StringHashing.combine(
            StringHashing.combine(IntHashing.combine(discountPercent, priorityHash, 31), 31, discountPercentText),
            31,
            discountName,
        )
        val startHash = (nameHash + (startDate?.hashCode() ?: 0)) * 31
        val endHash = (startHash + (endDate?.hashCode() ?: 0)) * 31
        val editHash = (editDiscountButtonClickListener.hashCode() + endHash) * 31
        return deleteDiscountButtonClickListener.hashCode() + editHash
    }

    override fun toString(): String {
        // userId is printed as a fixed null because the class has no such field.
        val builder = SharedHelpers.startBuilder(
            "GlobalDiscountItem(id=",
            id,
            ", groupId=",
            groupId,
            ", userId=null, discountIcon=",
        )
        HashUtils.appendIntPair(builder, discountIcon, ", discountIconColor=", discountIconColor, ", discountIconBackground=")
        SharedHelpers.appendIntAndLabels(discountIconBackground, ", type=", type, ", priority=", builder)
        builder.append(priority)
        builder.append(", discountPercent=")
        builder.append(discountPercent)
        builder.append(", discountPercentText=")
        SharedHelpers.appendPair(builder, discountPercentText, ", discountName=", discountName, ", startDate=")
        SharedHelpers.appendPair(builder, startDate, ", endDate=", endDate, ", editDiscountButtonClickListener=")
        return builder.append(editDiscountButtonClickListener)
            .append(", deleteDiscountButtonClickListener=")
            .append(deleteDiscountButtonClickListener)
            .append(")")
            .toString()
    }
}
