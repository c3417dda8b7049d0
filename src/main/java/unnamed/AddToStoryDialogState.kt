package unnamed

/** Which step the add-to-story dialog shows: picking the media, or picking its cover. */
enum class AddToStoryDialogState {
    SELECTION,
    COVER_SELECTION
}
