package unnamed

/** The fans screen's create-group form: shown, and whether the group is being created. */
data class CreateGroupUiState(val isVisible: Boolean, val isLoading: Boolean)
