/*
 * Applies a group membership change as a callback that ignores its argument: it publishes a
 * removal or addition event, updates the model's clickedGroups record, then rebuilds the group
 * list with the affected group's member count and membership flag adjusted. Both branches read and
 * write the model's groupsLiveData and clickedGroups, so every instance built on the same model
 * shares that state.
 */
package unnamed

import com.valvodor.loyalfanscreator.viewmodel.fans.GroupsViewModel

// caseIndex 0 handles the user being removed from the group, any other value the user being added.
class GroupMemberToggle(val model: GroupsViewModel, val userSlug: String, val member: DisplayableUserGroup, private val caseIndex: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                model.groupsLiveData.apply {
                    model.removalEvents.publish(UserRemovedFromGroupEvent(userSlug, member))
                    val newList: MutableList<DisplayableUserGroup> = mutableListOf()
                    val toRemove = member.groupUid
                    // Drops every entry with this group uid, duplicates included, and assigns the
                    // resulting new ArrayList back to the model.
                    model.clickedGroups = model.clickedGroups.filterNotTo(ArrayList()) { it.groupUid == toRemove }
                    this.value.orEmpty().forEach { item: DisplayableUserGroup ->
                        if (item.groupUid == toRemove) {
                            // Example: a group with membersCount 5 becomes 4 with isMember false;
                            // every other group passes through unchanged.
                            newList += item.copy(membersCount = item.membersCount - 1, isMember = false)
                        } else {
                            newList += item
                        }
                    }
                    // A new list is assigned rather than the old one edited; a null value yields
                    // an empty list.
                    value = newList
                }
            }
            else -> {
                model.groupsLiveData.apply {
                    model.additionEvents.publish(UserAddedToGroupEvent(userSlug, member))
                    val newList: MutableList<DisplayableUserGroup> = mutableListOf()
                    val incrementedUid = member.groupUid
                    // The recorded count comes from member, not from the list: member.membersCount
                    // 3 records 4, and the entry is appended even if one with this uid already
                    // exists.
                    model.clickedGroups.add(ClickedGroup(incrementedUid, member.groupName, member.membersCount + 1))
                    this.value.orEmpty().forEach { item: DisplayableUserGroup ->
                        if (item.groupUid == incrementedUid) {
                            newList += item.copy(membersCount = item.membersCount + 1, isMember = true)
                        } else {
                            newList += item
                        }
                    }

                    value = newList
                }
            }
        }
    }
}
