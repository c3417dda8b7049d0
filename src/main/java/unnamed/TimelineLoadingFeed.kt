package unnamed

/**
 * Displayable timeline item with a fixed id that stands for a loading feed.
 */
data class TimelineLoadingFeed(
    override val id: String = FEED_ID,
) : CommentRow(id) {

    override fun toString(): String = "DisplayableTimelineLoadingFeed(id=$id)"

    companion object {
        /**
         * Every default instance shares this id, so two loading feeds compare equal.
         */
        private const val FEED_ID = "timeline_loading_feed_id"
    }
}
