package unnamed

/**
 * Equality compares id, groupName and groupMembersCount; id also goes to ListItem.
 * The id is both overridden here and passed to the ListItem constructor.
 */
data class GroupItem(override val id: String, val groupName: String, val groupMembersCount: Int) : ListItem(id)
