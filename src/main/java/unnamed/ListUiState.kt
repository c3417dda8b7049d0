package unnamed

/**
 * A list screen's state: its items, and whether they are being loaded.
 */
data class ListUiState(
    var items: List<Any?> = emptyList(),
    var isLoading: Boolean = false
)
