package unnamed

/**
 * One fan of a group as the group's fans list shows it.
 */
data class GetGroupFansModel(
    val uid: String,
    val name: String,
    val slug: String,
    val avatarUrl: String?
)
