package unnamed

/** Which image the create-series screen's browse dialog picks: the thumbnail or the cover (CreateSeriesUiState). */
enum class BrowseDialogType {
    THUMBNAIL,
    COVER,
}
