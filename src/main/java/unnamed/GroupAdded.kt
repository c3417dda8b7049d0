/*
 * Holds one added group's id, name, member count and a user id.
 */
package unnamed

data class GroupAdded(
    val groupId: String,
    val groupName: String,
    val membersCount: Int,
    val userId: String,
)
