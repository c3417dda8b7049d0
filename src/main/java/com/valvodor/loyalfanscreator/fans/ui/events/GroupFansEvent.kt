package com.valvodor.loyalfanscreator.fans.ui.events

/**
 * What the group's fans screen asks of GroupFansListViewModel.handleEvent.
 */
sealed interface GroupFansEvent {
    data object BtnBack : GroupFansEvent
    data object LoadMore : GroupFansEvent
    data class SearchInputChanged(val input: String) : GroupFansEvent
    data class RemoveFan(val uid: String) : GroupFansEvent
    data class RenameGroup(val name: String) : GroupFansEvent
    data object DeleteGroup : GroupFansEvent
}
