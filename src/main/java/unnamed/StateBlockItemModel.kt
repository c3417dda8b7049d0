package unnamed

/**
 * List item with an ID, names and a blocked state.
 *
 * @param itemId Item ID.
 * @param name Name of the item.
 * @param fullName Full name of the item.
 */
class StateBlockItemModel(val itemId: String, val name: String, val fullName: String) : DisplayableIdItem(itemId)
{
    /**
     * Whether the item is blocked.
     */
    var isBlocked: Boolean = false

    /**
     * The list ID is itemId alone (the base's id), while equals also compares the names and the
     * blocked state.
     */
    override fun equals(other: Any?): Boolean
    {
        // Because isBlocked is compared, toggling it makes two otherwise identical items unequal
        // and changes the hash.
        return this === other || other is StateBlockItemModel && (itemId == other.itemId
                && name == other.name && fullName == other.fullName && isBlocked == other.isBlocked)
    }

    override fun hashCode(): Int
    {
        var result = itemId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + fullName.hashCode()
        result = 31 * result + isBlocked.hashCode()
        return result
    }

    override fun toString():String
    {
        return "StateBlockItemModel(id=$itemId, name=$name" +
                ", fullName=$fullName, isBlocked=$isBlocked)"
    }
}
