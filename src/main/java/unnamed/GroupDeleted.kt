/*
 * Immutable pair of a group id and a user id, compared by value.
 */
package unnamed

data class GroupDeleted(val groupId:String, val userId:String)
