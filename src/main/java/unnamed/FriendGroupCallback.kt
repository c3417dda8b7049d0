/*
 * Reacts to values observed for an AddUserToGroupDialogFragment, with kind choosing how the
 * untyped value is cast and used. Kinds 0 and 1 update list attachment and the skeleton, kind 2
 * turns the view model's groups into rows marked for membership, and kind 3 hands those rows to
 * the adapter. Kind 4 and any other kind apply an add or a removal to the calling
 * UserStatisticsFragment's view model, changing its stats groups, then its user's groups, then
 * publishing on a group-update stream.
 */
package unnamed

import com.valvodor.loyalfanscreator.data.model.response.FriendGroup
import com.valvodor.loyalfanscreator.viewmodel.fans.UserStatisticsViewModel

class FriendGroupCallback(
    val owner: AddUserToGroupDialogFragment,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val listAttached = it as Boolean
                owner.listAttached = listAttached
            }

            1 -> {
                val shouldShimmer = it as Boolean
                val skeleton = owner.skeleton
                if (shouldShimmer) {
                    skeleton.show()
                } else {
                    skeleton.hide()
                }
            }

            2 -> {
                it as List<*>
                val viewModel = owner.viewModel
                val userUid = owner.userUid
                val converted = ArrayList<DisplayableUserGroup>()
                // Rows are built from the view model's current groups; a null value gives an empty
                // list, which is still posted.
                for (clickedGroup in viewModel.groups.getValue() ?: emptyList<ClickedGroup>()) {
                    val displayable = DisplayableUserGroup(
                        clickedGroup.uid,
                        userUid,
                        clickedGroup.name,
                        false,
                        clickedGroup.total
                    )
                    // Mark the group if the user is already a member of it
                    for (userGroup in viewModel.userGroups) {
                        // Membership is matched by uid. Example: groups A and B with userGroups
                        // holding only B give A false and B true.
                        if (clickedGroup.uid == userGroup.uid) {
                            displayable.userBelongsToThisGroup = true
                        }
                    }
                    converted.add(displayable)
                }
                viewModel.displayableGroups.setValue(converted)
            }

            3 -> {
                val userGroups = it as List<DisplayableUserGroup>
                val adapter = owner.userGroupsAdapter
                adapter.setItems(ArrayList(userGroups))
            }

            4 -> {
                val event = it as UserAddedToGroupEvent
                val callback = owner.callback
                // Without a callback the event is dropped; a callback that is not a
                // UserStatisticsFragment throws ClassCastException.
                if (callback != null) {

                    val viewModel = (callback as UserStatisticsFragment).viewModel as UserStatisticsViewModel
                    val addedGroup = event.group
                    val added = addedGroup.uid
                    val updatedGroups = ArrayList<FriendGroup>()
                    // The stats' current groups are copied first; null stats or null groups start
                    // from an empty list.
                    viewModel.userStats.getValue()?.groupsIncludedIn?.let { listIn ->
                        for (userGroup in listIn) updatedGroups.add(userGroup)
                    }

                    val total = addedGroup.total
                    val name = addedGroup.name
                    // The added group goes last with no check for its uid, so adding a group
                    // already listed yields it twice.
                    updatedGroups.add(FriendGroup(added, name, total))
                    // Null stats make the copy null, and null is posted.
                    viewModel.mutableUserStats.setValue(viewModel.userStats.getValue()?.copy(groupsIncludedIn = updatedGroups))
                    val displayGroups = ArrayList<ClickedGroup>()
                    // The user's groups are rebuilt from the same updated list, so both values
                    // agree.
                    for (group in updatedGroups) {
                        displayGroups.add(ClickedGroup(group.uid, group.name, group.total))
                    }
                    viewModel.mutableUser.setValue(viewModel.user.getValue()?.copy(groups = displayGroups))
                    // Published only after both LiveData values are set.
                    viewModel.groupUpdates.groupAdded.onNext(
                        GroupAddedEvent(
                            added,
                            name,
                            total,
                            event.userUid
                        )
                    )
                }
            }

            else -> {
                val event = it as UserRemovedFromGroupEvent
                val callback = owner.callback
                if (callback != null) {
                    val viewModel = (callback as UserStatisticsFragment).viewModel as UserStatisticsViewModel
                    val removed = event.group.uid
                    val updatedGroups = ArrayList<FriendGroup>()
                    viewModel.userStats.getValue()?.groupsIncludedIn?.let { listIn ->
                        for (userGroup in listIn) {
                            // Every entry with the removed uid is dropped; an absent uid leaves
                            // the list unchanged.
                            if (userGroup.uid != removed) updatedGroups.add(userGroup)
                        }
                    }
                    viewModel.mutableUserStats.setValue(viewModel.userStats.getValue()?.copy(groupsIncludedIn = updatedGroups))
                    val displayGroups = ArrayList<ClickedGroup>()
                    for (group in updatedGroups) {
                        displayGroups.add(ClickedGroup(group.uid, group.name, group.total))
                    }
                    viewModel.mutableUser.setValue(viewModel.user.getValue()?.copy(groups = displayGroups))
                    viewModel.groupUpdates.groupRemoved.onNext(
                        GroupRemovedEvent(
                            removed,
                            event.userUid
                        )
                    )
                }
            }
        }
    }
}
