package unnamed

/**
 * One tab of the messages list's group filter: "All" (id 0) or one of the creator's fan groups,
 * with its fan count and whether it is the tab shown.
 */
data class GroupUiState(val id: Int, val conversationCount: Int, val name: String, val isSelected: Boolean) {
    companion object {
        @JvmStatic
        fun withSelected(group: GroupUiState, selected: Boolean): GroupUiState = group.copy(isSelected = selected)
    }
}
