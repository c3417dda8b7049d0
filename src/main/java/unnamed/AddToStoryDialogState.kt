package unnamed

/** Which step the add-to-story dialog shows: picking the media, its upload, or picking its cover. */
enum class AddToStoryDialogState {
    SELECTION,
    SELECTED,
    COVER_SELECTION
}
