package unnamed

/** A series' details screen: starts loading, with no error. */
data class SerieDetailsUiState(
    val isLoading: Boolean = true,
    val error: String? = null,
)
