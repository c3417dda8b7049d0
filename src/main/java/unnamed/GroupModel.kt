/*
 * Pairs a group's identifier with its display name.
 */
package unnamed

data class GroupModel(
    val groupId: String,
    val groupName: String
)
