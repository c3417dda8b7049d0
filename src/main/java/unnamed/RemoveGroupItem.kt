/*
 * Pairs a nullable group id with a Long trigger; equal only when both match.
 */
package unnamed

data class RemoveGroupItem(
    val groupId: Int?,
    val triggerRemove: Long
)
