package unnamed

/** The user lists are loaded; the view model keeps the custom groups among them. */
data class SetGroupsEvent(val userLists: List<UserListUiState>) : UserEvent()
