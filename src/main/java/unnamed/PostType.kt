package unnamed

/** The timeline feed's row kinds, as TimelineAdapter3 reports them for each position (their ordinals are its view types). */
enum class PostType {
    CREATE_POST,
    STORIES,
    HIGHLIGHTS,
    LABELS,
    CONTENT_FILTER,
    POST_TEXT,
    POST_IMAGES,
    POST_VIDEO,
    POSTING,
    NOTICE,
    LOADING,
    LOAD_MORE,
    EMPTY,
}
