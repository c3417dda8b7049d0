package unnamed

/** The content filter tabs of the timeline. */
enum class ContentTab {
    POSTS,
    PHOTOS,
    VIDEOS
}
