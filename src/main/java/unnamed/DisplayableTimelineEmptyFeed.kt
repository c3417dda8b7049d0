/*
 * An empty-feed row whose public constructor always supplies the same fixed id.
 */
package unnamed

data class DisplayableTimelineEmptyFeed private constructor(
    override val id: String,
    val fromTimeline: Boolean
) : CommentRow(id) {
    constructor(fromTimeline: Boolean) : this("timeline_empty_feed_id", fromTimeline)
}
