package unnamed

/** An episode's image grid: starts loading, with no error. */
data class EpisodeImagesUiState(
    val isLoading: Boolean = true,
    val error: String? = null,
)
