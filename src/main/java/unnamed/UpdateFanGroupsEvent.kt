/*
 * Event carrying one fan's id and the list of groups given for that fan.
 */
package unnamed

data class UpdateFanGroupsEvent(val fanId: String, val updatedGroups: ArrayList<String>) : DiscountEvent
