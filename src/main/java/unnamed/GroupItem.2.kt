package unnamed

/**
 * The id is both overridden here and passed to the ListItem constructor.
 */
data class GroupItem(override val id: String, val groupName: String) : ListItem(id)
