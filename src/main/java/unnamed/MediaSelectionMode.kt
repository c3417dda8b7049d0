package unnamed

/** The two row kinds of the composer's media strip (SectionAdapter mode 0): a picked medium, and the last row that adds more. */
enum class MediaSelectionMode {
    SELECTED_MEDIA_TYPE,
    ADD_NEW_MEDIA_TYPE
}
