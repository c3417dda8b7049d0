/*
 * Event value holding a user uid and a DisplayableUserGroup, compared by value.
 */
package unnamed

data class UserRemovedFromGroupEvent(
    val userUid: String,
    val group: DisplayableUserGroup
)
