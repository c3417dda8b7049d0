package unnamed

/**
 * Selected user with their groups. currentGroupId may be null.
 */
data class SetSelectedUserEvent(
    val userId: String,
    val userGroups: List<UserGroup>,
    val currentGroupId: Int?,
) : UserEvent()
