/*
 * List row for one group, keyed by groupUid; membership flag stays mutable.
 */
package unnamed

data class DisplayableUserGroup(val groupUid: String, val userUid: String, val groupName: String, val membersCount: Int, var userBelongsToThisGroup: Boolean, val isLoading: Boolean = false) : ListItem(groupUid)
