package unnamed

/**
 * Equality compares id, groupName and groupMembersCount; id also goes to ListItem.
 */
data class GroupItem(override val id: String, val groupName: String, val groupMembersCount: Int) : ListItem(id)
