/*
 * A group event that carries the chosen groups, a pin-dialog flag and an optional group id.
 */
package unnamed

data class SetSelectedMessagesGroupsEvent(
    val selectedGroups: List<Any>,
    val showPinGroupDialog: Boolean,
    val preserveSelectedGroupId: Int?
) : GroupEvent()
