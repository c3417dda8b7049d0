/*
 * Event carrying a user id, that user's group ids and an optional current group id.
 */
package unnamed

data class SetSelectedUserEvent(
    val userId: String,
    val userGroups: List<Long>,
    val currentGroupId: Int?,
) : UserEvent()
